/*
 * Fills the grid three ways: the synchronously loaded saved tools at once, the result of the
 * asynchronous loadUserTools when it is not null, and a fresh load whenever user_tools_change
 * fires. Each goes through show, which replaces the shared list the adapter reads. The event
 * listener is registered in onCreate and removed in onDestroy under the same key.
 */
package net.duohuo.magappx.find;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.find.model.ToolItem;

/**
 * The user's tools ("user_tools"): the kept ones at once, then as the server's current defaults
 * leave them. A tap opens a tool; "管理" opens all tools, and the grid follows what is saved there.
 */
@SchemeName("user_tools")
public class UserToolActivity extends MagBaseActivity {

    final List<ToolItem> tools = new ArrayList<>();

    ToolsActivity.ToolAdapter adapter;

    ConfigService configService;

    EventBus bus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tools_activity);
        setTitle("我的工具");
        configService = Ioc.get(ConfigService.class);
        bus = Ioc.get(EventBus.class);
        // A fresh state that is never toggled, so the tiles stay out of edit mode.
        adapter = new ToolsActivity.ToolAdapter(this, tools, new ToolItem.EditState());
        ((GridView) findViewById(R.id.grid)).setAdapter(adapter);
        getNavigator().setActionText("管理", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlSchemeProxy.toollist(getActivity()).go();
            }
        });
        show(configService.loadUserTools());
        configService.loadUserTools(new Task<List<ToolItem>>() {
            @Override
            public void onResult(List<ToolItem> result) {
                // A null result keeps the list already shown.
                if (result != null) {
                    show(result);
                }
            }
        });
        // Keyed by the class's simple name; onDestroy must unregister with that same key.
        bus.registerListener(API.Event.user_tools_change, getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // Reads the stored tools again rather than anything the event carries.
                show(configService.loadUserTools());
                return super.doInUI(event);
            }
        });
    }

    void show(List<ToolItem> items) {
        // The list is replaced wholesale; an empty list empties the grid.
        tools.clear();
        tools.addAll(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bus.unregisterListener(API.Event.user_tools_change, getClass().getSimpleName());
    }
}
