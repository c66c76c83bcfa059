/*
 * Drives the app through a scripted device shell over the ads data, after first setting the JVM's
 * clock to a chosen local hour, and then reads the shell's screen dump and request log. setHour
 * changes the process-wide default time zone, so it must run before the app starts if the app is
 * to see that hour. The field captured when JUnit creates the instance lets the @After method put
 * the zone back, so later tests see the real clock. throughTheGuide is the shared path from a
 * fresh start to the index.
 */
package net.duohuo.magappx.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Calendar;
import java.util.TimeZone;

import host.DeviceConfig;
import host.DeviceShell;

import org.junit.After;
import org.junit.Test;

/** The start-page ad of the splash and the index's popup ad, which shows between 8 and 24 o'clock. */
public class AdTest extends DeviceConfig {
    /**
     * Read when JUnit creates the instance for a test, which is before that test can call setHour.
     */
    final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Puts the device's clock in a zone where it is now about that hour. */
    static void setHour(int hour) {
        // The offset is the wanted hour minus the current UTC hour. For example, at 05 UTC,
        // setHour(12) gives 7.
        int offset = hour - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Folds the offset into the valid GMT range of -12 to +14. For example, at 20 UTC,
        // setHour(3) gives -17, which becomes 7, and 20+7 is 03 the next day. Minutes are left as
        // they are, so only the hour matches.
        offset = offset > 14 ? offset - 24 : offset < -12 ? offset + 24 : offset;
        // %+03d always writes a sign and two digits, such as "GMT+07:00" or "GMT-05:00".
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
    }

    /**
     * Two left swipes reach the guide's last page, and a tap on its picture enters the index. The
     * waits let the screens settle before the caller reads them.
     */
    static DeviceShell throughTheGuide() throws Exception {
        DeviceShell device = new DeviceShell();
        device.quietMs = 300;
        device.start(new File("src/test/resources/data/ads"));
        device.command("wait");
        device.command("swipe left");
        device.command("swipe left");
        device.command("tap pic");
        device.command("wait");
        return device;
    }

    @Test
    public void theIndexShowsThePopupAdAndTheNextStartShowsTheStartPageAd() throws Exception {
        setHour(12);
        DeviceShell device = throughTheGuide();
        String shown = String.join("\n", device.command("screen"));
        // The popup counts as shown only if its window and its ad image are both on screen.
        assertTrue(shown, shown.contains("window popup") && shown.contains("#img_ad"));
        device.command("tap iv_close_ad");
        assertFalse(String.join("\n", device.command("screen")).contains("window popup"));
        String requests = String.join("\n", device.command("requests"));
        assertTrue(requests, requests.contains("/mag/operative/v1/ad/listNotEndByPlace?place=first_page"));
        assertTrue(requests, requests.contains("/mag/operative/v1/ad/listNotEndByPlace?place=index_popup_content"));

        // the next start shows the ad the first one fetched; a tap on it opens its link over the index
        device.launchApp();
        shown = String.join("\n", device.command("screen"));
        assertEquals("activity net.duohuo.magappx.main.WelcomeActivity", device.command("screen").get(0));
        // The countdown number in front of the skip label varies, so only the end of the label is
        // matched.
        assertTrue(shown, shown.contains("s跳过\""));
        // The tap's own output records which activities it started, and the index is expected
        // first. The web screen with the ad's URL then sits on top of it.
        String tapped = String.join("\n", device.command("tap bg"));
        device.command("wait");
        assertTrue(tapped, tapped.contains("started net.duohuo.magappx.main.IndexTabActivity"));
        assertEquals("activity net.duohuo.magappx.common.web.CommonWebActivity", device.command("screen").get(0));
        assertEquals("https://ad.example/spring", device.activity().getIntent().getStringExtra("url"));
    }

    @Test
    public void noPopupAdOutsideItsHours() throws Exception {
        // Hour 3 is outside the popup's hours, so the popup request must not even be sent.
        setHour(3);
        DeviceShell device = throughTheGuide();
        assertEquals("activity net.duohuo.magappx.main.IndexTabActivity", device.command("screen").get(0));
        assertFalse(String.join("\n", device.command("screen")).contains("window popup"));
        assertFalse(String.join("\n", device.command("requests")).contains("place=index_popup_content"));
    }
}
