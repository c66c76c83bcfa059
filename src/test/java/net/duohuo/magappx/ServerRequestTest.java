/*
 * Every request goes to a MockWebServer whose address is put in the magapp.server property, and it
 * answers in the order the tests enqueue responses. A Task from recorder collects each result and
 * counts each error, and awaitCallbacks idles until the expected number of callbacks has arrived.
 * Each test issues a request, waits, then reads both what the server took and what came back.
 * Const.net_error_try is static, so the test that sets it relies on tearDown to reset it.
 */
package net.duohuo.magappx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import net.duohuo.core.Const;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Requests as the screens make them, against a local server standing in for API.basePre. */
@RunWith(RobolectricTestRunner.class)
public class ServerRequestTest {
    MockWebServer server;
    final List<Result> results = new ArrayList<Result>();
    int errors;

    @Before
    public void setUp() throws Exception {
        Ioc.initApplication(RuntimeEnvironment.getApplication());
        server = new MockWebServer();
        server.start();
        System.setProperty("magapp.server", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("magapp.server");
        Const.net_error_try = false;
        server.shutdown();
    }

    Task<Result> recorder() {
        return new Task<Result>() {
            @Override
            public void onResult(Result result) {
                results.add(result);
            }

            @Override
            public void onError() {
                super.onError();
                errors++;
            }
        };
    }

    void awaitCallbacks(int count) throws InterruptedException {
        // At most 500 rounds with a 10 ms sleep each, about five seconds plus idling time; the
        // exact-count check afterwards also fails if an extra callback arrived early.
        for (int i = 0; i < 500 && results.size() + errors < count; i++) {
            // Idling runs whatever the request threads have posted to the main looper, and the
            // sleep gives the network time to answer.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(count, results.size() + errors);
    }

    @Test
    public void postReachesTheServerWithItsParamsAndTheAnswerIsReadBack() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"msg\":\"ok\",\"data\":{\"head\":\"h.jpg\"}}"));
        Net.url(API.basePre + "mag/user/v1/user/changUserHead?v=2").param("user_id", 12).param("name", "小明")
                .showProgress(false).post(recorder());
        awaitCallbacks(1);

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/mag/user/v1/user/changUserHead?v=2", request.getPath());
        // Params are form-encoded in the order they were added, and non-ASCII text is
        // percent-encoded as UTF-8.
        assertEquals("user_id=12&name=%E5%B0%8F%E6%98%8E", request.getBody().readUtf8());
        Result result = results.get(0);
        assertTrue(result.success());
        assertEquals("h.jpg", result.getData().getString("head"));
        assertEquals("ok", result.msg());
        assertFalse(result.isCache());
    }

    @Test
    public void refusedOrBrokenAnswersReachTheCallerAsTheyShould() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"success\":false,\"msg\":\"请先登录\",\"code\":\"1004\"}"));
        server.enqueue(new MockResponse().setBody("<html>maintenance</html>"));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setResponseCode(502));
        Net.url(API.Common.config).showProgress(false).get(recorder());
        // Each request is awaited before the next one starts, so the enqueued responses are taken
        // in order.
        awaitCallbacks(1);
        Net.url(API.Common.config).showProgress(false).get(recorder());
        awaitCallbacks(2);
        // From here a failed request is sent once more: the 500 and the 502 both go to the third
        // call, which reports one error and no result.
        Const.net_error_try = true;
        Net.url(API.Common.config).param("p", 1).showProgress(false).get(recorder());
        awaitCallbacks(3);

        assertFalse(results.get(0).success());
        assertEquals("请先登录", results.get(0).msg());
        assertEquals("1004", results.get(0).code());
        assertFalse(results.get(1).success());
        // A body that is not JSON still gives a result, unsuccessful, with the raw text kept.
        assertEquals("<html>maintenance</html>", results.get(1).plain());
        assertEquals(1, errors);
        // 4 = one request each for the first two calls, plus two for the retried third.
        assertEquals(4, server.getRequestCount());
        server.takeRequest();
        server.takeRequest();
        // The first two requests are taken off to reach the third, whose path shows
        // API.Common.config with its param as a query.
        assertEquals("/mag/index/v1/index/config?p=1", server.takeRequest().getPath());
    }

    @Test
    public void cachedAnswerComesFirstThenTheFreshOneAndStandsInWhenTheNetworkFails() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"list\":[1]}"));
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"list\":[1,2]}"));
        Net first = Net.url(API.Common.page).param("place", "index").showProgress(false);
        first.cache();
        // Nothing is kept yet, so the first call gets one callback: the fresh answer.
        first.get(recorder());
        awaitCallbacks(1);
        Net second = Net.url(API.Common.page).param("place", "index").showProgress(false);
        second.cache();
        second.get(recorder());
        // Built the same way as first, second receives two callbacks: the kept answer, then the
        // fresh one.
        awaitCallbacks(3);

        assertEquals(1, results.get(0).getList().size());
        assertTrue(results.get(1).isCache());
        assertEquals(1, results.get(1).getList().size());
        assertFalse(results.get(2).isCache());
        assertEquals(2, results.get(2).getList().size());

        server.shutdown();
        Net offline = Net.url(API.Common.page).param("place", "index").showProgress(false);
        // With the server down, this policy answers from the kept copy, which second's fresh
        // two-item answer replaced.
        offline.cache(net.duohuo.core.net.cache.CachePolicy.POLICY_ON_NET_ERROR);
        offline.get(recorder());
        awaitCallbacks(4);
        assertTrue(results.get(3).isCache());
        assertEquals(2, results.get(3).getList().size());
    }
}
