/*
 * Runs a DataPageAdapter inside a MagListView against a MockWebServer that answers three requests
 * with one user each. The server's address goes into the magapp.server system property before each
 * test and is cleared afterwards. Each finished load records its page in loaded, and awaitPages
 * polls that list while idling the main looper, so the test can wait for results delivered on the
 * main thread.
 */
package net.duohuo.magappx.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.TextView;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.adapter.PagedListTest;
import net.duohuo.magappx.main.user.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's list pages its adapter from the server: the footer loads on, a refresh starts again. */
@RunWith(RobolectricTestRunner.class)
public class MagListViewTest {
    MockWebServer server;
    /**
     * Page numbers in the order the loads succeed. The callback fills it on the main thread, and
     * awaitPages reads it.
     */
    final List<Integer> loaded = new ArrayList<Integer>();

    @Before
    public void setUp() throws Exception {
        Ioc.initApplication(RuntimeEnvironment.getApplication());
        server = new MockWebServer();
        server.start();
        // The test expects the adapter's requests to reach this server, as the takeRequest checks
        // show, even though the adapter's URL names another host.
        System.setProperty("magapp.server", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("magapp.server");
        server.shutdown();
    }

    /**
     * Waits up to 10 seconds for n loads, idling the looper and sleeping 5 ms between checks. It
     * fails if the count is not exactly n once the loop ends, whether it timed out short or more
     * loads arrived.
     */
    void awaitPages(int n) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (loaded.size() < n && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertEquals(n, loaded.size());
    }

    @Test
    public void footerLoadsTheNextPageAndRefreshLoadsTheFirst() throws Exception {
        for (int i = 1; i <= 3; i++) {
            // Each response holds one user, so each loaded page adds one row.
            server.enqueue(new MockResponse().setBody("{\"success\":true,\"list\":[{\"id\":" + i + ",\"name\":\"u" + i + "\"}]}"));
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MagListView listView = new MagListView(activity, null);
        DataPageAdapter adapter = new DataPageAdapter(activity, "https://app.example/mag/user/v1/User/userList", UserInfo.class, PagedListTest.NameView.class);
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                loaded.add(page);
            }
        });
        listView.setAdapter(adapter);
        // next requests the first page.
        adapter.next();
        awaitPages(1);

        ListAdapter rows = listView.getAdapter();
        // The last row of the list's adapter is the footer. Clicking its view loads page 2, which
        // brings the adapter to two rows.
        rows.getView(rows.getCount() - 1, null, listView).performClick();
        awaitPages(2);
        assertEquals(2, adapter.getCount());

        // autoRefresh loads from page 1 again and replaces the rows, so the count drops back to 1.
        // The header's tips text then shows the finished message.
        listView.autoRefresh();
        awaitPages(3);
        assertEquals(1, adapter.getCount());
        assertEquals("刷新完成", ((TextView) listView.headV.findViewById(R.id.tips)).getText().toString());
        // The first request, for page 1, is skipped. The second was the footer's p=2 and the third
        // the refresh's p=1.
        server.takeRequest();
        assertTrue(server.takeRequest().getPath().contains("p=2"));
        assertTrue(server.takeRequest().getPath().contains("p=1"));
    }
}
