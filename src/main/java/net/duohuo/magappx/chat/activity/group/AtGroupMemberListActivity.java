/*
 * Lists the members of the IM group named by the "group_id" extra, so one can be picked for a
 * mention; AtGroupMemberListDataView handles the pick.
 */
package net.duohuo.magappx.chat.activity.group;

import android.os.Bundle;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.GroupMemberBean;
import net.duohuo.magappx.chat.dataview.AtGroupMemberListDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Picks the member of a group ("group_id", the IM group) to mention; the picked member's name and
 * user id go back as the result.
 */
@SchemeName("groupMemberListActivity")
public class AtGroupMemberListActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("选择提醒的人");
        DataPageAdapter adapter = new DataPageAdapter(this, API.Chat.groupMembers, GroupMemberBean.class, AtGroupMemberListDataView.class);
        // The id is read from "group_id" but sent as "groupid", the same parameter
        // AddGroupManagerActivity fills from "longGroupId".
        adapter.param("groupid", getIntent().getStringExtra("group_id"));
        adapter.next();
        ((MagListView) findViewById(R.id.listview)).setAdapter(adapter);
    }
}
