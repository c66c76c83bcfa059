/*
 * Lists praising users page by page, taking the list address, the title and the circle all from
 * intent extras, so a caller must send url, des and circle_id.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.dataview.PraiseDataView;
import net.duohuo.magappx.circle.circle.model.PraiseItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * The users who praised, page by page from the address in extra url for the circle circle_id,
 * under the title in extra des.
 */
@SchemeName("praiseMember")
public class PraiseMemberActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle(getIntent().getStringExtra("des"));
        MagListView listView = (MagListView) findViewById(R.id.listview);
        listView.setBackgroundResource(R.color.white);
        // The address is whatever the url extra holds; if that extra is missing, the adapter gets
        // null.
        DataPageAdapter adapter = new DataPageAdapter(this, getIntent().getStringExtra("url"), PraiseItem.class, PraiseDataView.class);
        // Set before next below, so the first page request already carries circle_id; a missing
        // extra passes null as its value.
        adapter.param("circle_id", getIntent().getStringExtra("circle_id"));
        adapter.next();
        listView.setAdapter(adapter);
    }
}
