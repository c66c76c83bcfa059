/*
 * Builds a paged member list for one circle and forum and keeps it current through the app's
 * EventBus. The listener registered in onCreate and the one removed in onDestroy use the same
 * event name and this class's simple name as key, so both calls must keep that pair identical.
 */
package net.duohuo.magappx.circle.business;

import android.os.Bundle;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.business.dataview.BusinessMemberDataView;
import net.duohuo.magappx.circle.show.model.ShowMember;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * The members of a business circle, paged from the server; the list loads again when a row
 * changes a manager or removes a member ("businessManagerChange").
 */
@SchemeName("businessMember")
public class BusinessMemberActivity extends MagBaseActivity {

    @Extra
    String circle_id;
    @Extra
    String fid;

    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("成员");
        MagListView listView = (MagListView) findViewById(R.id.listview);
        // Each row is a ShowMember drawn by BusinessMemberDataView.
        adapter = new DataPageAdapter(this, API.Business.businessFans, ShowMember.class, BusinessMemberDataView.class);
        adapter.param("circle_id", circle_id);
        adapter.param("fid", fid);
        // Starts loading page 1; the list gets the adapter right after.
        adapter.next();
        listView.setAdapter(adapter);
        Ioc.get(EventBus.class).registerListener(API.Event.businessManagerChange, getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // Reloads from the server so that a changed manager or a removed member shows at
                // once.
                adapter.refresh();
                // Returns whatever the base listener returns.
                return super.doInUI(event);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this call, the bus would keep calling a listener bound to a destroyed screen's
        // adapter.
        Ioc.get(EventBus.class).unregisterListener(API.Event.businessManagerChange, getClass().getSimpleName());
    }
}
