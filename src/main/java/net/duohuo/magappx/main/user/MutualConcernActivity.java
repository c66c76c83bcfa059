/*
 * Lets the user choose who receives a share. It parses a Share from the "shareInfo" extra and
 * lists mutually followed users from a paged endpoint; the adapter hands that Share to the rows. A
 * header row opens GroupListActivity with the same share. An empty first page becomes a single
 * placeholder row. Pending "shareChat" events are cleared on create, and while the screen is
 * between onResume and onStop such an event finishes it.
 */
package net.duohuo.magappx.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.net.Result;
import net.duohuo.core.util.ListUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.ConcernedUsers;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.MutualConcernDataView;
import net.duohuo.magappx.openimui.group.GroupListActivity;

@SchemeName("mutualConcern")
public class MutualConcernActivity extends MagBaseActivity {
    @Inject
    EventBus bus;

    @BindView(R.id.listview)
    MagListView listView;
    @BindView(R.id.toast)
    TextView toast;

    DataPageAdapter adapter;

    Share share;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_list_activity);
        setTitle("选择联系人");
        bus.clearEvents("shareChat");
        toast.setVisibility(View.GONE);

        String data = getIntent().getStringExtra("shareInfo");
        // Kept in a field because both the header click and the row views, through adapter.set,
        // use it.
        share = JSON.parseObject(data, Share.class);

        View view = View.inflate(getActivity(), R.layout.at_group_member_list_head, null);
        // The header layout's search entry is hidden on this screen.
        view.findViewById(R.id.search_item).setVisibility(View.GONE);
        adapter = new DataPageAdapter(this, "https://app.service.example/mag/user/v1/UserNotify/searchIndex", ConcernedUsers.class, MutualConcernDataView.class);
        adapter.set("shareInfo", share);
        ImageView imageView = (ImageView) view.findViewById(net.duohuo.core.R.id.image);
        TextView title = (TextView) view.findViewById(net.duohuo.core.R.id.title);
        title.setText("选择群聊");
        TextView tv = (TextView) view.findViewById(R.id.groupmember);
        tv.setText("互相关注");
        ImageView toimage = (ImageView) view.findViewById(R.id.toImage);
        toimage.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.icon_group);
        // The share is put under "share" in a JSONObject and read back with getJSONObject before
        // toString, so GroupListActivity receives it as a JSON string in the same "shareInfo"
        // extra.
        view.findViewById(R.id.allmember).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), GroupListActivity.class);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("share", share);
                JSONObject shareStr = new JSONObject();
                intent.putExtra("shareInfo", jsonObject.getJSONObject("share").toString());
                startActivity(intent);
            }
        });
        adapter.cache();
        // step is set to 100 before the first next() call.
        adapter.param("step", 100);
        adapter.next();

        listView.addHeaderView(view);
        listView.setAdapter(adapter);
        // The builder is set after next(), so it has to be in place before the first result
        // arrives for page 1 to get the placeholder handling.
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int page) {
                // A failed result returns null rather than an empty list.
                List data = null;
                if (result.success()) {
                    data = new ArrayList();
                    List<ConcernedUsers> dataPage = JSON.parseArray(result.getList().toJSONString(), ConcernedUsers.class);
                    // Page 1 may add a placeholder row; later pages add only their entries.
                    if (page == 1) {
                        // For example, page 1 with three users yields those three; page 1 with
                        // none yields a single row with userTop true and id -1.
                        if (dataPage != null && dataPage.size() >= 1) {
                            data.addAll(dataPage);
                        } else {
                            // Empty first page: show a single placeholder row
                            ConcernedUsers chatInfo = new ConcernedUsers();
                            chatInfo.setUserTop(true);
                            chatInfo.setId(-1);
                            dataPage = new ArrayList();
                            dataPage.add(chatInfo);
                            ListUtil.addAll(data, dataPage);
                        }
                    } else if (dataPage != null) {
                        data.addAll(dataPage);
                    }
                }
                return data;
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The listener is keyed by the simple class name, and onStop removes it by the same key,
        // so only one registration is live at a time.
        bus.registerListener("shareChat", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // Finishes first, then returns whatever the base doInUI returns.
                finish();
                return super.doInUI(event);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        bus.unregisterListener("shareChat", getClass().getSimpleName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
