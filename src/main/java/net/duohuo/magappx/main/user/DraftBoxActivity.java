/*
 * Pages DraftBean rows from the local database into a DataBdListView through DbBeanAdapter, and
 * DraftDataView draws each row. The empty view is inflated from the stub once and attached before
 * the adapter, so an empty result shows the placeholder. A "post_state_change" listener, keyed by
 * this class's simple name, reloads the list and is removed in onDestroy.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.adapter.DbBeanAdapter;
import net.duohuo.magappx.chat.view.DataBdListView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.dataview.DraftDataView;
import net.duohuo.magappx.main.user.model.DraftBean;

/**
 * The signed-in user's post drafts from the local database, newest first, 20 at a time. A draft
 * opens its editor; a long press deletes it. The list reloads when an editor saves or posts a
 * draft.
 */
@SchemeName("draftlist")
public class DraftBoxActivity extends MagBaseActivity {

    DataBdListView listView;

    ViewStub stub;

    DbBeanAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browse_records_activity);
        listView = (DataBdListView) findViewById(R.id.listview);
        stub = (ViewStub) findViewById(R.id.empty_box);
        setTitle("草稿箱");
        // inflate replaces the stub in the layout and can run only once, so the returned view is
        // kept and handed to setEmptyView.
        View empty = stub.inflate();
        ((ImageView) empty.findViewById(R.id.list_empty_image)).setImageResource(R.drawable.list_empty_img);
        ((TextView) empty.findViewById(R.id.list_empty_text)).setText("暂无草稿");
        listView.setEmptyView(empty);
        adapter = new DbBeanAdapter(getActivity(), DraftBean.class, DraftDataView.class);
        // The adapter fills in the LIMIT offset, 20 rows a page; drafts are kept per user, as the
        // draft count of the user page reads them.
        adapter.setQueryNextSql("userid = ? ORDER BY timestamp desc LIMIT ? ,20", Ioc.get(UserPreference.class).getUserId());
        adapter.next();
        listView.setAdapter(adapter);
        // Fired when a draft is saved again, or posted and deleted, from its editor.
        Ioc.get(EventBus.class).clearEvents("post_state_change");
        Ioc.get(EventBus.class).registerListener("post_state_change", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // refresh reruns the per-user query, so the newest-first order of the SQL is
                // applied again to the changed drafts.
                adapter.refresh();
                return super.doInUI(event);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must use the same key as the registration; otherwise the bus keeps a listener that
        // refreshes the adapter of a finished activity.
        Ioc.get(EventBus.class).unregisterListener("post_state_change", getClass().getSimpleName());
    }
}
