/*
 * Sends one real request through Net, with RequestInterceptor bound as the NetInterceptor, and
 * checks the User-Agent header that a MockWebServer receives. The server address reaches the app
 * through the magapp.server property. The agent is built from the static webviewAgent and the
 * stored user token.
 */
package net.duohuo.magappx.common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import net.duohuo.core.ioc.Instance;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.NetInterceptor;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.API;
import net.duohuo.magappx.main.login.model.UserPreference;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

/** Requests go out with the app's User-Agent, bound as MajiaApplication binds the interceptor. */
@RunWith(RobolectricTestRunner.class)
public class RequestInterceptorTest {
    MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        // The property and the static agent outlive the test, so both are reset here.
        System.clearProperty("magapp.server");
        RequestInterceptor.webviewAgent = null;
        server.shutdown();
    }

    @Test
    public void requestsCarryTheWebViewAgentAndTheLoggedInUsersToken() throws Exception {
        Ioc.initApplication(RuntimeEnvironment.getApplication());
        // A singleton binding, so every request passes through the same interceptor.
        Ioc.bind(RequestInterceptor.class).to(NetInterceptor.class).scope(Instance.InstanceScope.SCOPE_SINGLETON);
        Ioc.build(new Instance.BeanBuilder() {
            @Override
            public Object builder(Context ioc) {
                return new OkHttpClient();
            }
        }).to(OkHttpClient.class);
        server.enqueue(new MockResponse().setBody("{\"success\":true}"));
        server.start();
        System.setProperty("magapp.server", server.url("/").toString());
        RequestInterceptor.webviewAgent = "Mozilla/5.0 WebView";
        Ioc.get(UserPreference.class).token = "tok123";

        // The result is ignored; only the header the request carried is checked.
        Net.url(API.Common.config).showProgress(false).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
            }
        });

        // takeRequest waits up to 5 s and gives null if nothing arrived, which fails the test
        // here.
        String agent = server.takeRequest(5, TimeUnit.SECONDS).getHeader("User-Agent");
        assertTrue(agent, agent.startsWith("Mozilla/5.0 WebView MAGAPPX|"));
        assertTrue(agent, agent.endsWith("|tok123"));
        // After the webview agent and a space come 8 fields split by '|': the first is MAGAPPX and
        // the last is the token, tok123.
        assertEquals(8, agent.substring("Mozilla/5.0 WebView ".length()).split("\\|").length);
    }
}
