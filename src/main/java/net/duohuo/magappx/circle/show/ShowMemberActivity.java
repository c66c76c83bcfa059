/*
 * Shows a paged member list for one circle. The circle id from the launching Intent is sent as
 * "circle_id" with each page request, and ShowMemberDataView draws each ShowMember row. An
 * inflated placeholder serves as the list's empty view.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.ShowMemberDataView;
import net.duohuo.magappx.circle.show.model.ShowMember;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * The members of a show circle ("circle_id"), paged from circleUser, each opening the member's
 * home page.
 */
@SchemeName("showMember")
public class ShowMemberActivity extends MagBaseActivity {

    MagListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        listView = (MagListView) findViewById(R.id.listview);
        setTitle("圈子成员");
        listView.setBackgroundResource(R.color.white);
        // The adapter gets its first page through next() before it is attached. The empty view set
        // below covers a circle that returns no rows.
        DataPageAdapter adapter = new DataPageAdapter(this, API.Show.showMember, ShowMember.class, ShowMemberDataView.class);
        // getStringExtra yields null when the extra is absent, and nothing here checks for that
        // before passing it on.
        adapter.param("circle_id", getIntent().getStringExtra("circle_id"));
        adapter.next();
        listView.setAdapter(adapter);

        // A ViewStub can be inflated only once and is then removed from its parent, so this lookup
        // works only on the first run of onCreate.
        View empty = ((ViewStub) findViewById(R.id.empty_box)).inflate();
        ((ImageView) empty.findViewById(R.id.list_empty_image)).setImageResource(R.drawable.list_empty_img);
        ((TextView) empty.findViewById(R.id.list_empty_text)).setText("暂无成员");
        listView.setEmptyView(empty);
    }
}
