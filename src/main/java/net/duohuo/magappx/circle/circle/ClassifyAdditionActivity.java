/*
 * Lists the circles from API.Circle.circleClassifyList page by page under a fixed title, drawing
 * each with JoinCircleDataView. No item listener is set here.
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
 * More circles to join, by classification, page by page, each with its join button.
 */
@SchemeName("groupCateIndex")
public class ClassifyAdditionActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("发现圈子");
        MagListView listView = (MagListView) findViewById(R.id.listview);
        listView.setBackgroundResource(R.color.white);
        // The same bean and data view pair as CircleIndexFragment; only the address differs.
        DataPageAdapter adapter = new DataPageAdapter(this, API.Circle.circleClassifyList, CircleItem.class, JoinCircleDataView.class);
        adapter.next();
        listView.setAdapter(adapter);
    }
}
