/*
 * Shows searchIndex results as MutualConcernDataView rows and hands every row the Share parsed
 * from the "shareInfo" extra through the adapter. A "shareChat" listener closes the screen after a
 * send; it is registered under this class's simple name and removed in onDestroy.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.ConcernedUsers;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.MutualConcernDataView;

/**
 * Picks a contact to send the "shareInfo" share to in a chat; the list is paged from searchIndex
 * ("type" is passed on) and closes once the share is sent ("shareChat").
 */
@SchemeName("contactsList")
public class ContactsListActivity extends MagBaseActivity {

    MagListView listView;

    EventBus bus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        listView = (MagListView) findViewById(R.id.listview);
        setTitle("选择联系人");
        DataPageAdapter adapter = new DataPageAdapter(this, API.Chat.searchIndex, ConcernedUsers.class, MutualConcernDataView.class);
        // Parsed once and stored with set, so every row reads the same Share object instead of
        // parsing the extra itself.
        adapter.set("shareInfo", JSON.parseObject(getIntent().getStringExtra("shareInfo"), Share.class));
        adapter.param("type", getIntent().getStringExtra("type"));
        adapter.next();
        listView.setAdapter(adapter);

        bus = Ioc.get(EventBus.class);
        // clearEvents runs before registerListener, so whatever the bus holds under "shareChat" is
        // dropped before this screen starts listening.
        bus.clearEvents("shareChat");
        // The simple class name is the listener's key. onDestroy must unregister with the same
        // name, and two open instances of this screen would share it.
        bus.registerListener("shareChat", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                finish();
                return super.doInUI(event);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bus.unregisterListener("shareChat", getClass().getSimpleName());
    }
}
