/*
 * Lists a group's members from groupMembers with ChatGroupMemberDataView, under a search header.
 * The "longGroupId" extra is sent as the groupid request parameter to fetch the members, while the
 * "groupId" extra is attached to the adapter with set under "group_id" instead of as a parameter.
 */
package net.duohuo.magappx.chat.activity.group;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.GroupMemberBean;
import net.duohuo.magappx.chat.dataview.ChatGroupMemberDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Picks a member of the group ("longGroupId", the IM group) to make a manager of it ("groupId", the
 * server's group); the search box above the members finds them by name.
 */
public class AddGroupManagerActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("添加管理员");
        MagListView listView = (MagListView) findViewById(R.id.listview);
        final DataPageAdapter adapter = new DataPageAdapter(this, API.Chat.groupMembers, GroupMemberBean.class, ChatGroupMemberDataView.class);
        adapter.param("groupid", getIntent().getStringExtra("longGroupId"));
        adapter.set("group_id", getIntent().getStringExtra("groupId"));
        View searchHeadV = LayoutInflater.from(this).inflate(R.layout.header_add_manager_search, null);
        final EditText searchV = (EditText) searchHeadV.findViewById(R.id.short_search_edit);
        searchV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query. The text goes out as
                // "keywords", and an empty box sends an empty string.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    adapter.param("keywords", searchV.getText().toString());
                    // refresh reloads the member list with the new keyword in place.
                    adapter.refresh();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // for it still runs.
                return false;
            }
        });
        // As a list header, the search box scrolls with the members.
        listView.addHeaderView(searchHeadV);
        adapter.next();
        listView.setAdapter(adapter);
    }
}
