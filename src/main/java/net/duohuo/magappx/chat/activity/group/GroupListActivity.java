/*
 * Shows the chat groups the logged-in user has joined. Without a login it opens the login screen
 * and finishes before any layout or bus is set up. Otherwise it builds a cached, single-page
 * DataPageAdapter with an empty-state view. Between onResume and onStop it listens for the
 * removeGroup and updateGroup events and refreshes the list on either one.
 */
package net.duohuo.magappx.chat.activity.group;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupListBean;
import net.duohuo.magappx.chat.dataview.GroupListDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;

@SchemeName("groupChatlist")
public class GroupListActivity extends MagBaseActivity {
    @BindView(R.id.listview)
    MagListView listView;
    private DataPageAdapter adapter;
    /**
     * Set only on the logged-in path. Finishing from onCreate skips onResume and onStop, so those
     * methods never see it null.
     */
    EventBus bus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!UserApi.checkLogin()) {
            UrlSchemeProxy.login(this).go();
            finish();
        } else {
            setContentView(R.layout.activity_group_list);
            bus = Ioc.get(EventBus.class);
            initView();
            initAdapter();
        }
    }

    private void initAdapter() {
        adapter = new DataPageAdapter(this, "https://app.example/mag/easemob/ChatGroups/listJoinedChatGroupsv2",
                GroupListBean.class, GroupListDataView.class);
        // cache and singlePage are configured before next starts the first load.
        adapter.cache();
        adapter.singlePage();
        adapter.next();
        listView.setAdapter(adapter);
        // The empty box is inflated once from its ViewStub and given to the list as its empty
        // view.
        ViewStub stub = (ViewStub) findViewById(R.id.empty_box);
        View view = stub.inflate();
        ImageView imageView = (ImageView) view.findViewById(R.id.list_empty_image);
        TextView textView = (TextView) view.findViewById(R.id.list_empty_text);
        imageView.setImageResource(R.drawable.defaultpage_groupchat);
        textView.setText("暂无加入的群聊");
        this.listView.setEmptyView(view);
    }

    private void initView() {
        getNavigator().setTitle("群聊");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Both listeners are keyed by this class's simple name, the same key onStop unregisters.
        // Registering in onResume and removing in onStop pairs them across each visible period.
        bus.registerListener("removeGroup", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event e) {
                adapter.refresh();
                return super.doInUI(e);
            }

        });


        bus.registerListener("updateGroup", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event e) {
                adapter.refresh();
                return super.doInUI(e);
            }

        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        bus.unregisterListener("removeGroup", getClass().getSimpleName());
        bus.unregisterListener("updateGroup", getClass().getSimpleName());
    }

}
