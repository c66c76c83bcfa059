/*
 * Opens the notice page of category 3 and checks its title, one notice and the list request for
 * page 1. Tapping top starts UserHomeActivity, and the userId extra "9" is read from the intent of
 * the activity now on top.
 */
package net.duohuo.magappx.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import host.DeviceConfig;
import host.DeviceShell;

import org.junit.Test;

/** The rolling notice's page: the notices of its category under the category's name. */
public class RollingNoticeTest extends DeviceConfig {

    @Test
    public void theNoticesOfACategoryShowUnderItsNameAndOpenTheirLink() throws Exception {
        DeviceShell device = new DeviceShell();
        device.quietMs = 300;
        device.boot(new File("src/test/resources/data/common/notice"));
        device.command("open magapp://rollingNotice?cat_id=3");
        device.command("wait");
        String screen = String.join("\n", device.command("screen"));
        assertTrue(screen, screen.contains("TextView #navi_title \"社区公告\""));
        assertTrue(screen, screen.contains("\"周六停水通知\""));
        // The category id from the route is passed unchanged to infoListByCatId.
        assertTrue(String.join("\n", device.command("requests")).contains("GET /mag/info/v1/info/infoListByCatId?cat_id=3&p=1"));

        List<String> answer = device.command("tap top");
        assertTrue(answer.toString(), answer.contains("started net.duohuo.magappx.main.user.UserHomeActivity"));
        // userId travels as a string extra, so it is compared as "9".
        assertEquals("9", device.activity().getIntent().getStringExtra("userId"));
    }
}
