/*
 * Lists fans page by page through a DataPageAdapter. The adapter fetches API.Chat.fansList and
 * turns each AtFansData into an AtFansShowDataView row.
 */
package net.duohuo.magappx.common.activity;

import android.os.Bundle;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.AtFansShowDataView;
import net.duohuo.magappx.common.dataview.model.AtFansData;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Picks a user to mention (@): the fans of user_id; a tapped row returns "atName" and "atUerId".
 */
@SchemeName("atFans")
public class AtFansActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_at_fans);
        setTitle("选择提醒的人");
        DataPageAdapter adapter = new DataPageAdapter(this, API.Chat.fansList, AtFansData.class, AtFansShowDataView.class);
        // A missing user_id extra passes null as the parameter.
        adapter.param("user_id", getIntent().getStringExtra("user_id"));
        // The first page is requested before the adapter is attached. setAutoLoad then lets
        // scrolling fetch the later pages.
        adapter.next();
        MagListView listView = (MagListView) findViewById(R.id.at_fans_list);
        listView.setAdapter(adapter);
        listView.setAutoLoad();
    }
}
