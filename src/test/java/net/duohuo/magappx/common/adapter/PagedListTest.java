/*
 * Tests DataPageAdapter and IncludeEmptyAdapter against a MockWebServer whose address is set in
 * the magapp.server system property. Each test enqueues its answers in order and wraps the adapter
 * with watched, which records every loaded page number and attaches the adapter to a ListView. It
 * then calls next or refresh and runs awaitPages until the expected number of pages has arrived.
 * Rows are read by asking the adapter for a view and taking its TextView text. NameView and
 * StarView are the row views for UserInfo.
 */
package net.duohuo.magappx.common.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.user.dataview.UserInforBoxDataView;
import net.duohuo.magappx.main.user.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Lists paged from the server as the app's screens build them, against a local server. */
@RunWith(RobolectricTestRunner.class)
public class PagedListTest {
    /**
     * The adapters get this full URL, and the requests taken from the local server are checked for
     * its path.
     */
    static final String URL = "https://app.example/mag/user/v1/User/userList";

    MockWebServer server;
    Activity activity;
    ListView listView;
    /**
     * Page numbers reported by load-success callbacks, in arrival order. The list only grows, so
     * within one test awaitPages is given the running total.
     */
    final List<Integer> loaded = new ArrayList<Integer>();

    /** One row per user: the user's name. */
    public static class NameView extends DataView<UserInfo> {
        /**
         * Left package-visible so changedUserIsShownAgainByItsView can read the bound text
         * directly.
         */
        final TextView nameV;

        public NameView(Context context) {
            super(context);
            nameV = new TextView(context);
            setView(nameV);
        }

        @Override
        public void bindView(UserInfo user) {
            nameV.setText(user.getName());
        }
    }

    /** The view registered for items of _type "star". */
    public static class StarView extends NameView {
        public StarView(Context context) {
            super(context);
        }

        @Override
        public void bindView(UserInfo user) {
            nameV.setText("★" + user.getName());
        }
    }

    @Before
    public void setUp() throws Exception {
        // Ioc must be bound to the Robolectric application before any adapter or DataView is
        // built.
        Ioc.initApplication(RuntimeEnvironment.getApplication());
        server = new MockWebServer();
        server.start();
        // The property is set before any adapter is created and cleared in tearDown, so one test's
        // server address does not leak into the next.
        System.setProperty("magapp.server", server.url("/").toString());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        listView = new ListView(activity);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("magapp.server");
        server.shutdown();
    }

    /**
     * Builds the body {"success":true,"list":LIST MORE}. MORE is either empty or starts with a
     * comma to add fields: answer("[]", ",\"last_time\":\"t1\"") yields
     * {"success":true,"list":[],"last_time":"t1"}.
     */
    void answer(String list, String more) {
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"list\":" + list + more + "}"));
    }

    <A extends DataPageAdapter> A watched(A adapter) {
        // The callback is added before the adapter is attached, so no page is missed.
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                loaded.add(page);
            }
        });
        listView.setAdapter(adapter);
        return adapter;
    }

    /** Runs the main looper until the n-th page has come back. */
    void awaitPages(int n) throws InterruptedException {
        // Drains the main looper every 5 ms for up to 10 seconds, then fails through assertEquals
        // if fewer than n pages came back.
        long end = System.currentTimeMillis() + 10000;
        while (loaded.size() < n && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertEquals(n, loaded.size());
    }

    String text(DataPageAdapter adapter, int position) {
        // A null convertView makes the adapter build a fresh row. The cast holds only for rows
        // whose root is a TextView, as NameView's is.
        return ((TextView) adapter.getView(position, null, listView)).getText().toString();
    }

    @Test
    public void firstPageFillsTheList() throws Exception {
        answer("[{\"user_id\":\"1\",\"name\":\"Ann\"},{\"user_id\":\"2\",\"name\":\"Bo\"}]", "");
        DataPageAdapter adapter = watched(new DataPageAdapter(activity, URL, UserInfo.class, NameView.class));
        // Extra params go into the query next to p and last_time, so step shows up as "20".
        adapter.param("step", 20);
        adapter.refresh();
        awaitPages(1);

        RecordedRequest request = server.takeRequest();
        assertEquals("/mag/user/v1/User/userList", request.getRequestUrl().encodedPath());
        assertEquals("1", request.getRequestUrl().queryParameter("p"));
        assertEquals("", request.getRequestUrl().queryParameter("last_time"));
        assertEquals("20", request.getRequestUrl().queryParameter("step"));
        assertEquals(2, adapter.getCount());
        assertEquals("Ann", text(adapter, 0));
        assertEquals("Bo", text(adapter, 1));
    }

    @Test
    public void nextPageIsAppendedWithoutTheItemsAlreadyShown() throws Exception {
        answer("[{\"user_id\":\"1\",\"name\":\"Ann\"},{\"user_id\":\"2\",\"name\":\"Bo\"}]", ",\"last_time\":\"t1\"");
        answer("[{\"user_id\":\"2\",\"name\":\"Bo\"},{\"user_id\":\"3\",\"name\":\"Cy\"}]", "");
        DataPageAdapter adapter = watched(new DataPageAdapter(activity, URL, UserInfo.class, NameView.class));
        // With user_id as the key, Bo from page two is dropped as already shown: 2 + 2 − 1 = 3
        // rows, with Cy at position 2.
        adapter.setKeyName("user_id");
        adapter.next();
        awaitPages(1);
        adapter.next();
        awaitPages(2);

        server.takeRequest();
        RecordedRequest second = server.takeRequest();
        assertEquals("2", second.getRequestUrl().queryParameter("p"));
        // The last_time "t1" from the first answer is sent back with page 2.
        assertEquals("t1", second.getRequestUrl().queryParameter("last_time"));
        assertEquals(3, adapter.getCount());
        assertEquals("Cy", text(adapter, 2));
    }

    @Test
    public void emptyPageEndsPagingAndRefreshStartsOver() throws Exception {
        answer("[{\"user_id\":\"1\",\"name\":\"Ann\"}]", ",\"last_time\":\"t1\"");
        answer("[]", "");
        answer("[{\"user_id\":\"9\",\"name\":\"Zed\"}]", "");
        DataPageAdapter adapter = watched(new DataPageAdapter(activity, URL, UserInfo.class, NameView.class));
        adapter.next();
        awaitPages(1);
        adapter.next();
        awaitPages(2);
        adapter.next(); // no more pages: nothing is asked
        adapter.refresh();
        awaitPages(3);

        // Three answers were enqueued and exactly three requests made, so the third next sent
        // nothing. Refresh went back to page 1 with an empty last_time, and Zed replaced Ann.
        assertEquals(3, server.getRequestCount());
        server.takeRequest();
        server.takeRequest();
        RecordedRequest again = server.takeRequest();
        assertEquals("1", again.getRequestUrl().queryParameter("p"));
        assertEquals("", again.getRequestUrl().queryParameter("last_time"));
        assertEquals(1, adapter.getCount());
        assertEquals("Zed", text(adapter, 0));
    }

    @Test
    public void emptyPageShowsTheEmptyRowWithItsHint() throws Exception {
        answer("[]", "");
        IncludeEmptyAdapter adapter = watched(new IncludeEmptyAdapter(activity, URL, UserInfo.class, NameView.class));
        // The hint is set through the adapter before the page loads, so the empty row binds it.
        adapter.set(adapter.EMPTY_KEY_HINT, "暂无用户");
        adapter.next();
        awaitPages(1);

        // An empty page still yields one row, the empty row carrying the hint.
        assertEquals(1, adapter.getCount());
        View row = adapter.getView(0, null, listView);
        assertEquals("暂无用户", ((TextView) row.findViewById(R.id.list_empty_text)).getText().toString());
    }

    @Test
    public void emptyViewShowsOnlyOnceTheEmptyAnswerCame() throws Exception {
        // The 300 ms body delay keeps the answer away while the next line checks that the empty
        // view stays hidden during loading.
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"list\":[]}").setBodyDelay(300, java.util.concurrent.TimeUnit.MILLISECONDS));
        View empty = new View(activity);
        listView.setEmptyView(empty);
        DataPageAdapter adapter = watched(new DataPageAdapter(activity, URL, UserInfo.class, NameView.class));
        adapter.next();
        assertEquals(View.GONE, empty.getVisibility());
        awaitPages(1);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void itemTypeChoosesItsRegisteredView() throws Exception {
        // Items whose _type is "star" bind through StarView, while the rest use the NameView
        // passed to the constructor. getTItem returns the item as a TypeBean that keeps its type.
        TypeBean.register("star", UserInfo.class, StarView.class);
        answer("[{\"user_id\":\"1\",\"name\":\"Ann\"},{\"_type\":\"star\",\"user_id\":\"2\",\"name\":\"Bo\"}]", "");
        DataPageAdapter adapter = watched(new DataPageAdapter(activity, URL, UserInfo.class, NameView.class));
        adapter.next();
        awaitPages(1);

        assertEquals("Ann", text(adapter, 0));
        assertEquals("★Bo", text(adapter, 1));
        assertEquals("star", ((TypeBean) adapter.getTItem(1)).getType());
    }

    @Test
    public void builtItemIsBoundToItsDataView() throws Exception {
        answer("[{\"id\":\"7\",\"fields\":[{\"name\":\"城市\",\"value\":\"杭州\"},{\"name\":\"职业\",\"value\":\"设计\"}]}]", "");
        // The item class is JSONArray because the builder turns each item into its fields array.
        // UserInforBoxDataView shows the second field in two and hides three when there are only
        // two fields.
        DataPageAdapter adapter = watched(new DataPageAdapter(activity, URL, JSONArray.class, UserInforBoxDataView.class));
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int page) {
                List list = new ArrayList();
                for (int i = 0; i < result.getList().size(); i++) {
                    list.add(result.getList().getJSONObject(i).getJSONArray("fields"));
                }
                return list;
            }
        });
        adapter.next();
        awaitPages(1);

        View box = adapter.getView(0, null, listView);
        LinearLayout second = (LinearLayout) box.findViewById(R.id.two);
        assertEquals(View.VISIBLE, second.getVisibility());
        assertEquals("职业", ((TextView) second.getChildAt(0)).getText().toString());
        assertEquals("设计", ((TextView) second.getChildAt(1)).getText().toString());
        assertEquals(View.GONE, box.findViewById(R.id.three).getVisibility());
    }

    @Test
    public void changedUserIsShownAgainByItsView() {
        // No server is involved: notifyChange on the bound user makes the view show the new name
        // again.
        UserInfo user = JSONObject.parseObject("{\"user_id\":\"1\",\"name\":\"Ann\"}", UserInfo.class);
        NameView view = new NameView(activity);
        view.setData(user);
        user.setName("Ann Lee");
        user.notifyChange();
        assertEquals("Ann Lee", view.nameV.getText().toString());
    }
}
