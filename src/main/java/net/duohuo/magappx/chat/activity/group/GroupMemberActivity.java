/*
 * Shows a paged member list for the group named by the intent's "groupid" extra. A DataPageAdapter
 * fetches API.Chat.groupMembers and renders each GroupMemberBean with GroupMemberDataView, and
 * both role flags are set false.
 */
package net.duohuo.magappx.chat.activity.group;

import android.os.Bundle;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.GroupMemberBean;
import net.duohuo.magappx.chat.dataview.GroupMemberDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * The members of a group ("groupid", the IM group), seen as a plain member: no mute or remove.
 */
@SchemeName("groupMember")
public class GroupMemberActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast and setAdapter at the end need list_activity to hold a MagListView under id
        // listview.
        setContentView(R.layout.list_activity);
        setTitle("群成员");
        // The adapter is built with the endpoint, the bean class for parsing and the view class
        // for rendering, so all three must agree on the member data.
        DataPageAdapter adapter = new DataPageAdapter(this, API.Chat.groupMembers, GroupMemberBean.class, GroupMemberDataView.class);
        // The extra is read directly with getStringExtra, so the param gets null when the starter
        // leaves out "groupid".
        adapter.param("groupid", getIntent().getStringExtra("groupid"));
        // Both flags are set before next is called and before the adapter is attached to the list.
        adapter.set("is_master", false);
        adapter.set("isManager", false);
        adapter.next();
        ((MagListView) findViewById(R.id.listview)).setAdapter(adapter);
    }
}
