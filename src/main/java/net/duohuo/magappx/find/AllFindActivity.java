/*
 * Connects a paging adapter for find_act_all_list, which draws rows as find_item, to the list. The
 * list loads further pages as it scrolls and uses an inflated empty box as its empty view.
 */
package net.duohuo.magappx.find;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * All activities ("activitylist"), paged from the server as find cards.
 */
@SchemeName("activitylist")
public class AllFindActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("全部活动");
        MagListView listView = (MagListView) findViewById(R.id.listview);
        DataPageAdapter adapter = new DataPageAdapter(this, API.Find.find_act_all_list, "find_item");
        // The first page is requested before the adapter is attached.
        adapter.next();
        listView.setAdapter(adapter);
        listView.setAutoLoad();

        // The stub is inflated once here; the result shows whenever the list has no rows.
        View empty = ((ViewStub) findViewById(R.id.empty_box)).inflate();
        ((TextView) empty.findViewById(R.id.list_empty_text)).setText("暂无活动~");
        listView.setEmptyView(empty);
    }
}
