/*
 * Shows the groups the user has joined, as one page, so shared content can be sent to one of them.
 * onCreate parses a Share object from the intent's "shareInfo" JSON extra. It fills an empty-state
 * stub with a group-chat image and a hint to sign up for an event. It then builds an adapter for
 * the joined-groups endpoint and hands the parsed share to the row views through that adapter.
 */
package net.duohuo.magappx.openimui.group;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupListBean;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.openimui.group.dataview.GroupListMemberDataView;

/**
 * 群聊分享
 */
@SchemeName("grouplistActivity")
public class GroupListActivity extends MagBaseActivity {
    DataPageAdapter adapter;
    @BindView(R.id.listview)
    ListView listView;
    Share share;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_list);
        setTitle("选择一个群");
        String data = getIntent().getStringExtra("shareInfo");
        share = JSON.parseObject(data, Share.class);

        // The stub is inflated right away and set as the list's empty view, so it shows only while
        // the adapter has no rows.
        ViewStub stub = (ViewStub)findViewById(R.id.empty_box);
        View view = stub.inflate();
        ImageView imageView = (ImageView)view.findViewById(R.id.list_empty_image);
        TextView textView = (TextView)view.findViewById(R.id.list_empty_text);
        imageView.setImageResource(R.drawable.defaultpage_groupchat);
        textView.setText("报名活动后可加入群聊哦");
        listView.setEmptyView(view);

        adapter = new DataPageAdapter(this, "https://app.example/mag/easemob/ChatGroups/listJoinedChatGroups", GroupListBean.class, GroupListMemberDataView.class);
        // The share goes to the rows through set; this adapter adds no request parameters.
        adapter.set("shareInfo", share);
        adapter.cache();
        // singlePage limits the list to one load, and next starts that load before the adapter is
        // attached to the list.
        adapter.singlePage();
        adapter.next();
        listView.setAdapter(adapter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
