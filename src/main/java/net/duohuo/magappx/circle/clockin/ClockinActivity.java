/*
 * Lists a circle's clock-ins page by page from API.Clock.clockIncontentNew, with FriendDynamicBean
 * rows drawn by FriendDynamicDataView. The title-bar action opens RecordActivity for the circle.
 * When a clock-in posts, RecordActivity fires clockInSuccess on the shared EventBus, and the
 * listener registered here refreshes the adapter. The listener is registered in onCreate and
 * removed in onDestroy under the same event and key, so the two calls must stay paired.
 */
package net.duohuo.magappx.circle.clockin;

import android.os.Bundle;
import android.view.View;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.FriendDynamicDataView;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;

/**
 * The newest clock-ins of a circle, or of one of its tasks, paged from the server; the title bar's
 * action clocks in (recordPost) and the list loads again after a clock-in ("clockInSuccess").
 */
@SchemeName("punchCardList")
public class ClockinActivity extends MagBaseActivity {

    @Extra
    String circleId;
    @Extra
    String taskId;

    /**
     * Kept as a field so the event listener can reach it after onCreate returns.
     */
    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("打卡");
        getNavigator().setActionText("打卡", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only circleId is passed on, so the new record is posted to the circle even when
                // this list is filtered to one task.
                UrlSchemeProxy.recordPost(getActivity()).circleId(circleId).go();
            }
        });
        MagListView listView = (MagListView) findViewById(R.id.listview);
        adapter = new DataPageAdapter(this, API.Clock.clockIncontentNew, FriendDynamicBean.class, FriendDynamicDataView.class);
        adapter.param("circle_id", circleId);
        // taskId may be null, for example when the screen is opened from a reminder. The request
        // then carries no task filter from this screen.
        adapter.param("task_id", taskId);
        adapter.next();
        listView.setAdapter(adapter);
        // The listener key is the class's simple name. onDestroy must pass the same name to remove
        // the listener, or it would keep the adapter reachable after the screen is gone.
        Ioc.get(EventBus.class).registerListener(API.Event.clockInSuccess, getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // Reloads the list so the clock-in just posted shows up.
                adapter.refresh();
                return super.doInUI(event);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener added in onCreate. Without this, later clockInSuccess events would
        // refresh the adapter of a destroyed screen.
        Ioc.get(EventBus.class).unregisterListener(API.Event.clockInSuccess, getClass().getSimpleName());
    }
}
