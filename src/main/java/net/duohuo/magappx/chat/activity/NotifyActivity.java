/*
 * Lists one kind of notice through the remindList endpoint, the same one SystemRemindActivity
 * uses. The intent's "code" extra narrows the list to that kind, and its "title" extra names the
 * screen.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.dataview.NotifyDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * The notices of one kind ("code": at, focus, applaud, comment), under its name ("title").
 */
public class NotifyActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle(getIntent().getStringExtra("title"));
        DataPageAdapter adapter = new DataPageAdapter(this, API.Chat.remindList, JSONObject.class, NotifyDataView.class);
        // The code goes out as a request parameter; without the extra, getStringExtra gives null
        // here.
        adapter.param("code", getIntent().getStringExtra("code"));
        // The first page is requested before the adapter is attached to the list.
        adapter.next();
        ((MagListView) findViewById(R.id.listview)).setAdapter(adapter);
    }
}
