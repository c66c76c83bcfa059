/*
 * Shows a forum's members page by page. The circle_id and fid extras are read straight from the
 * Intent with underscore keys, not through a proxy, and are passed on as request parameters. A
 * DataPageAdapter calls API.Forum.forumMember, parses each item as ForumMemberItem and draws it
 * with ForumMemeberDataView.
 */
package net.duohuo.magappx.circle.forum;

import android.os.Bundle;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.forum.dataview.ForumMemeberDataView;
import net.duohuo.magappx.circle.forum.model.ForumMemberItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * The members of a forum (extras circle_id and fid), page by page.
 */
@SchemeName("threadMember")
public class ThreadMemberActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("成员");
        MagListView listView = (MagListView) findViewById(R.id.listview);
        // Gives the list a white background, unlike the other list screens built on list_activity.
        listView.setBackgroundResource(R.color.white);
        DataPageAdapter adapter = new DataPageAdapter(this, API.Forum.forumMember, ForumMemberItem.class, ForumMemeberDataView.class);
        // Read directly from the Intent, so only these exact keys work; a missing one is passed as
        // null.
        adapter.param("circle_id", getIntent().getStringExtra("circle_id"));
        adapter.param("fid", getIntent().getStringExtra("fid"));
        // Both parameters are set before next(), so the first page request carries the circle and
        // the forum.
        adapter.next();
        listView.setAdapter(adapter);
    }
}
