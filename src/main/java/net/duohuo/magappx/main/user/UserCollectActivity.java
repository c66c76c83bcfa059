/*
 * Shows the user's collected items from userCollectList, with an image-and-text empty state when
 * there are none. It listens on the event bus for "collect" events and refreshes the list when one
 * arrives. The listener is registered under the class's simple name, and onDestroy removes it with
 * the same channel and key. Registration and removal must therefore stay paired.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.UserCollectDataView;
import net.duohuo.magappx.main.user.model.UserCollectItem;

@SchemeName("userCollection")
public class UserCollectActivity extends MagBaseActivity {

    /**
     * Injected rather than created here. onDestroy still checks it for null before unregistering.
     */
    @Inject
    EventBus bus;

    @Extra
    String userId;

    @BindView(R.id.listview)
    MagListView listView;

    @BindColor(R.color.grey_bg)
    int grey_bg;
    List list = new ArrayList();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        getNavigator().setNaviBackTitle("首页");
        setTitle("我的收藏");
        listView.setBackgroundColor(grey_bg);

        // A local variable, captured by the event listener below, so it must stay effectively
        // final.
        DataPageAdapter adapter = new DataPageAdapter(this, "https://app.example/mag/user/v1/User/userCollectList", UserCollectItem.class, UserCollectDataView.class);
        // Loads the first page immediately, before the empty view is attached.
        adapter.next();
        listView.setAdapter(adapter);

        ViewStub vs = (ViewStub) findViewById(R.id.empty_box);
        vs.inflate();
        View empty = findViewById(R.id.listview_empty);
        ImageView emptyImageView = (ImageView) findViewById(R.id.list_empty_image);
        TextView emptyTextView = (TextView) findViewById(R.id.list_empty_text);
        emptyImageView.setImageResource(R.drawable.defaultpage_collection);
        emptyTextView.setText("看到喜欢的内容可以收藏起来哦");
        listView.setEmptyView(empty);

        /** 收到收藏变动事件时刷新列表 */
        bus.registerListener("collect", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                //删除收藏 刷新列表
                adapter.hideProgress();
                adapter.refresh();
                // Returns whatever the base listener returns for this event.
                return super.doInUI(event);
            }
        });
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when injection supplied a bus, using the same channel and key as the
        // registration.
        if (bus != null) {
            /** 活动销毁时,取消绑定 */
            bus.unregisterListener("collect", getClass().getSimpleName());
        }
    }
}
