/*
 * Starts a MockWebServer with two queued answers and points the magapp.server property at it. It
 * then calls refresh on two SiteConfig instances, one after the other, and reads the public fields
 * each one fills.
 */
package net.duohuo.magappx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Arrays;

import net.duohuo.core.ioc.Ioc;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The site's config comes from the server and, on a later start, from the config kept then. */
@RunWith(RobolectricTestRunner.class)
public class SiteConfigTest {
    MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        System.clearProperty("magapp.server");
        server.shutdown();
    }

    @Test
    public void refreshFillsTheConfigFromTheServerAndLaterFromTheKeptCopy() throws Exception {
        Ioc.initApplication(RuntimeEnvironment.getApplication());
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"data\":{\"seekUrl\":\"https://s.example/search\","
                + "\"domainWhite\":[\"a.example\",\"b.example\"],\"videoSize\":50,\"isOpenCert\":true,"
                + "\"tabcontent\":{\"circle_id\":\"7\"},\"mVideoWatermarkPic\":{\"url\":\"w.png\",\"width\":40,\"height\":20}}}"));
        // The second refresh gets this error, so any value it shows can only have come from the
        // copy kept by the first.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.start();
        System.setProperty("magapp.server", server.url("/").toString());

        SiteConfig config = new SiteConfig();
        config.refresh();
        // The first refresh answers asynchronously, so this polls up to 300 times, 10 ms apart,
        // idling the main looper until seekUrl is set.
        for (int i = 0; i < 300 && config.seekUrl == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("https://s.example/search", config.seekUrl);
        assertEquals(Arrays.asList("a.example", "b.example"), config.domainWhite);
        assertEquals(50, config.videoSize);
        assertEquals(true, config.isOpenCert);
        assertEquals("7", config.tabcontent.getString("circle_id"));
        assertEquals(40, config.mVideoWatermarkPic.width);
        // signin was absent from the answer and stays null.
        assertNull(config.signin);

        SiteConfig later = new SiteConfig();
        later.refresh();
        // Read straight after refresh with no waiting, so the kept copy is applied before refresh
        // returns, not when its request answers.
        assertEquals("https://s.example/search", later.seekUrl);
        assertEquals(20, later.mVideoWatermarkPic.height);
    }
}
