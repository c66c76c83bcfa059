/*
 * Shows the finish ranking of a circle. A DataPageAdapter calls API.Clock.taskRank with the circle
 * id from the Intent, parses each item as ShowMember and draws it with ShowMemberDataView, the
 * same row type RankListActivtiy uses.
 */
package net.duohuo.magappx.circle.clockin;

import android.os.Bundle;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.ShowMemberDataView;
import net.duohuo.magappx.circle.show.model.ShowMember;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * The members of a circle who finished its clock-in tasks (the task ranking), paged from the
 * server.
 */
@SchemeName("finisList")
public class FinishListActivity extends MagBaseActivity {

    /**
     * Set from the Intent by FinishListActivity$$Proxy.inject; it is the only request parameter.
     */
    @Extra
    String circleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("完成榜");
        MagListView listView = (MagListView) findViewById(R.id.listview);
        DataPageAdapter adapter = new DataPageAdapter(this, API.Clock.taskRank, ShowMember.class, ShowMemberDataView.class);
        // Set before next(), so the first page request already carries the circle.
        adapter.param("circle_id", circleId);
        adapter.next();
        listView.setAdapter(adapter);
    }
}
