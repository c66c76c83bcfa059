/*
 * Builds one paged list. A DataPageAdapter asks API.Clock.getTaskLists for rows, sending the
 * circle id and type taken from the Intent, parses each row as IconName and draws it with
 * IconNameItemLineDataView.
 */
package net.duohuo.magappx.circle.clockin;

import android.os.Bundle;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.IconNameItemLineDataView;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.view.MagListView;

/**
 * The clock-in tasks of a circle of the type typeV, paged from the server: each a line with its
 * icon, name and description, opening its link.
 */
@SchemeName("clockInTask")
public class ClockInTaskActivity extends MagBaseActivity {

    /**
     * Filled from the Intent by ClockInTaskActivity$$Proxy.inject, under "typeV" or its underscore
     * form; it is sent to the server as "type".
     */
    @Extra
    String typeV;
    @Extra
    String circleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("打卡任务");
        MagListView listView = (MagListView) findViewById(R.id.listview);
        // The adapter owns paging: it requests pages itself and turns each item into a row view.
        DataPageAdapter adapter = new DataPageAdapter(this, API.Clock.getTaskLists, IconName.class, IconNameItemLineDataView.class);
        // Both parameters are set before next(), so the first request already carries them; a null
        // extra is passed through as given.
        adapter.param("circle_id", circleId);
        adapter.param("type", typeV);
        adapter.next();
        listView.setAdapter(adapter);
    }
}
