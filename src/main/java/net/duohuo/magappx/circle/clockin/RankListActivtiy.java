/*
 * Shows the persistence ranking of a circle. A DataPageAdapter pages API.Clock.habitRank for the
 * circle, with ShowMember rows drawn by ShowMemberDataView. When the caller passed the user's day
 * count, a padded text header above the list states it.
 */
package net.duohuo.magappx.circle.clockin;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.ShowMemberDataView;
import net.duohuo.magappx.circle.show.model.ShowMember;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Who of a circle kept clocking in longest, paged from the server, under how many days the user
 * has clocked in (pushCardNum) when it is given.
 */
@SchemeName("rankList")
public class RankListActivtiy extends MagBaseActivity {

    @Extra
    String circleId;
    /**
     * Shown exactly as passed; it is never parsed, so any text appears inside the header sentence.
     */
    @Extra
    String pushCardNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("坚持排行");
        MagListView listView = (MagListView) findViewById(R.id.listview);
        // Both null and "" skip the header, so callers without a count get a plain list.
        if (!TextUtils.isEmpty(pushCardNum)) {
            TextView numV = new TextView(this);
            // 15 dp converted to pixels for this screen, e.g. 30 px at a density of 2.0, used on
            // all four sides.
            int padding = IUtil.dip2px(this, 15);
            numV.setPadding(padding, padding, padding, padding);
            numV.setText("我已坚持打卡" + pushCardNum + "天");
            // The header is added before setAdapter, which older ListView versions require for
            // header views.
            listView.addHeaderView(numV);
        }
        DataPageAdapter adapter = new DataPageAdapter(this, API.Clock.habitRank, ShowMember.class, ShowMemberDataView.class);
        adapter.param("circle_id", circleId);
        // The request is started before the adapter is attached to the list.
        adapter.next();
        listView.setAdapter(adapter);
    }
}
