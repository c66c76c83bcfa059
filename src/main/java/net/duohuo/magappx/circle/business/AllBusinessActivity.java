/*
 * Shows the shared list layout, then pages the all-merchants endpoint through a DataPageAdapter
 * that parses each row as AllMerchantBean and draws it with AllMerchantDataView.
 */
package net.duohuo.magappx.circle.business;

import android.os.Bundle;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.business.dataview.AllMerchantDataView;
import net.duohuo.magappx.circle.business.model.AllMerchantBean;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * All merchants of a business circle, paged from the server.
 */
@SchemeName("allBusiness")
public class AllBusinessActivity extends MagBaseActivity {

    @Extra
    String circleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("全部商家");
        MagListView listView = (MagListView) findViewById(R.id.listview);
        DataPageAdapter adapter = new DataPageAdapter(this, API.Business.businessAllBusiness, AllMerchantBean.class, AllMerchantDataView.class);
        // circleId, read from the intent, is sent as circle_id.
        adapter.param("circle_id", circleId);
        // next asks for the first page before the adapter is attached to the list.
        adapter.next();
        listView.setAdapter(adapter);
    }
}
