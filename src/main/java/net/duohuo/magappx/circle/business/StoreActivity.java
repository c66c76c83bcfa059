/*
 * Opens a titled list whose pages come from API.Business.businessStore for one user id. Each row
 * is an IconName drawn by IconNameItemLineDataView.
 */
package net.duohuo.magappx.circle.business;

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
 * A merchant's stores, paged from the server: each a line with its picture, name and address,
 * opening its link.
 */
@SchemeName("storeActivity")
public class StoreActivity extends MagBaseActivity {

    @Extra
    String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("门店信息");
        MagListView listView = (MagListView) findViewById(R.id.listview);
        DataPageAdapter adapter = new DataPageAdapter(this, API.Business.businessStore, IconName.class, IconNameItemLineDataView.class);
        // The userId extra is sent as user_id, and it is null when the screen opened without that
        // extra.
        adapter.param("user_id", userId);
        // Asks for page 1, then hands the adapter to the list.
        adapter.next();
        listView.setAdapter(adapter);
    }
}
