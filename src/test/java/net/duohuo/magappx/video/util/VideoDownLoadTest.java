/*
 * Runs one video download under Robolectric against a MockWebServer named by the magapp.server
 * property. It then checks three things: the file saved under DCIM/Camera as VIDEO_ plus the
 * MD5Encoder hash of the url and .mp4, the request path, and the media scanner broadcast for that
 * file. The url names another host, yet the server must receive its path.
 */
package net.duohuo.magappx.video.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.common.util.MD5Encoder;

import java.io.File;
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

/** Saving a video keeps it in the camera folder under the hash of its url and shows it in the gallery. */
@RunWith(RobolectricTestRunner.class)
public class VideoDownLoadTest {
    MockWebServer server;

    @Before
    public void setUp() throws Exception {
        Ioc.initApplication(RuntimeEnvironment.getApplication());
        server = new MockWebServer();
        server.start();
        // The property is set after start() so that the url carries the port the server bound, and
        // url("/") ends in a slash.
        System.setProperty("magapp.server", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("magapp.server");
        server.shutdown();
    }

    @Test
    public void savesTheVideoToTheCameraFolderAndScansIt() throws Exception {
        server.enqueue(new MockResponse().setBody("video bytes"));
        String url = "https://app.example/video/clip.mp4";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new VideoDownLoad().downloadVideo(activity, url);

        File saved = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera/VIDEO_" + MD5Encoder.encode(url) + ".mp4");
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        long end = System.currentTimeMillis() + 10000;
        // The download finishes off the test thread, so the loop idles Robolectric's main looper
        // every 5 ms to run posted work. It stops once a broadcast appears or 10 seconds pass, and
        // on a timeout the assertions below fail.
        while (broadcasts.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
            broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        }
        assertTrue(saved.isFile());
        // takeRequest blocks until the server has received a request, so this also waits when the
        // request is late.
        assertEquals("/video/clip.mp4", server.takeRequest().getPath());
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, broadcasts.get(0).getAction());
        assertEquals(Uri.fromFile(saved), broadcasts.get(0).getData());
    }
}
