/*
 * Lists, page by page, the circles from API.User.joinCircle, each drawn by JoinCircleDataView.
 * Both user_id and mark are read from the intent and set as request parameters before the first
 * page is requested, so that first request already carries them.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.circle.dataview.JoinCircleDataView;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * All the circles a user has joined (extra user_id), page by page; extra mark goes with the
 * request.
 */
@SchemeName("showAllCircle")
public class ShowAllCircleActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("全部圈子");
        MagListView listView = (MagListView) findViewById(R.id.listview);
        listView.setBackgroundResource(R.color.white);
        DataPageAdapter adapter = new DataPageAdapter(this, API.User.joinCircle, CircleItem.class, JoinCircleDataView.class);
        // getStringExtra gives null for a missing extra, and that value is passed to the adapter
        // as it is.
        adapter.param("user_id", getIntent().getStringExtra("user_id"));
        adapter.param("mark", getIntent().getStringExtra("mark"));
        adapter.next();
        listView.setAdapter(adapter);
    }
}
