/*
 * Starts the app from a fresh device on the stubs data with the shell's default settings; unlike
 * the other tests, quietMs is left unset. It goes through the guide and then checks that the index
 * shows the tab pages the server returned, the first page's list, and the request that fetched
 * them.
 */
package net.duohuo.magappx.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import host.DeviceConfig;
import host.DeviceShell;

import org.junit.Test;

/** The app started from its launcher against the server stand-in, as scripts/start.sh runs it. */
public class StartTest extends DeviceConfig {

    @Test
    public void theFirstStartGoesThroughTheGuideToTheIndexWithTheServedTabs() throws Exception {
        DeviceShell device = new DeviceShell();
        device.start(new File("stubs/data"));
        device.command("wait");
        // The first line of the screen dump always names the activity on top; the views follow it.
        assertEquals("activity net.duohuo.magappx.main.GuideActivity", device.command("screen").get(0));
        // the guide's last page enters the app
        device.command("swipe left");
        device.command("swipe left");
        device.command("tap pic");
        device.command("wait");

        List<String> screen = device.command("screen");
        assertEquals("activity net.duohuo.magappx.main.IndexTabActivity", screen.get(0));
        String shown = String.join("\n", screen);
        // the index's tabs are those of the pages the server gave, the first one's list loaded
        assertTrue(shown, shown.contains("TextView \"论坛\"") && shown.contains("TextView \"本地\""));
        assertTrue(shown, shown.contains("TextView #title \"欢迎来到社区\""));
        // Each request log entry begins with the method and the path with its query.
        assertTrue(String.join("\n", device.command("requests")).contains("GET /mag/index/v2/index/pages"));
    }
}
