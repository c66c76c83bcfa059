/*
 * Pages the merchant-circles endpoint for the userId given in the intent into the shared list
 * layout.
 */
package net.duohuo.magappx.circle.business;

import android.os.Bundle;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * The circles of a merchant, paged from the server and drawn as circle rows ("circle_item").
 */
@SchemeName("business_circle")
public class BusinessCircleActivity extends MagBaseActivity {

    @Extra
    String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("商家圈子");
        MagListView listView = (MagListView) findViewById(R.id.listview);
        // Unlike the other business lists, the rows here are described by the type name
        // circle_item rather than by a bean class and a view class.
        DataPageAdapter adapter = new DataPageAdapter(this, API.Business.businessCircle, "circle_item");
        // userId is sent as user_id and may be null if the intent carried neither key.
        adapter.param("user_id", userId);
        adapter.next();
        listView.setAdapter(adapter);
    }
}
