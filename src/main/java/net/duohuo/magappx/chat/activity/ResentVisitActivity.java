/*
 * Lists the visitors from the visitor endpoint, parsing each item as a VisiterBean and drawing it
 * with VisiterDataView; the screen is registered under "visitorlist".
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.VisiterBean;
import net.duohuo.magappx.chat.dataview.VisiterDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * The recent visitors of the user's home page.
 */
@SchemeName("visitorlist")
public class ResentVisitActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("最近访客");
        DataPageAdapter adapter = new DataPageAdapter(this, API.Chat.visitor, VisiterBean.class, VisiterDataView.class);
        // No parameters are set before the first page is requested.
        adapter.next();
        ((MagListView) findViewById(R.id.listview)).setAdapter(adapter);
    }
}
