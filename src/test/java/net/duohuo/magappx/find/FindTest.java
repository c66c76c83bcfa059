/*
 * Drives the find screens through DeviceShell booted on the find data folder. One test lists all
 * activities and opens one in the web screen. Another edits the user's tools from the screen of
 * all tools and checks the order they come back in. A boot on the web data, whose server has no
 * activities, checks the empty view.
 */
package net.duohuo.magappx.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import host.DeviceConfig;
import host.DeviceShell;

import org.junit.Test;

/** Finds: all activities, and the user's tools edited on the screen of all tools. */
public class FindTest extends DeviceConfig {

    static DeviceShell boot() throws Exception {
        DeviceShell device = new DeviceShell();
        device.quietMs = 300;
        device.boot(new File("src/test/resources/data/find"));
        return device;
    }

    @Test
    public void allActivitiesAreListedAndATapOpensOne() throws Exception {
        DeviceShell device = boot();
        device.command("open magapp://activitylist");
        device.command("wait");
        String shown = String.join("\n", device.command("screen"));
        assertTrue(shown, shown.contains("TextView #navi_title \"全部活动\""));
        assertTrue(shown, shown.contains("TextView #name \"周末亲子徒步\"") && shown.contains("\"已经结束\""));
        // The list asked the server for page 1 of all activities.
        assertTrue(String.join("\n", device.command("requests")).contains("GET /mag/activity/v1/activity/activityListAll?p=1"));

        // Tapping a row opens the web screen with that activity's URL.
        device.command("tap 周末亲子徒步");
        assertEquals("activity net.duohuo.magappx.common.web.CommonWebActivity", device.command("screen").get(0));
        assertEquals("https://find.example/3", device.activity().getIntent().getStringExtra("url"));
    }

    @Test
    public void aToolAddedInEditModeJoinsTheUsersTools() throws Exception {
        DeviceShell device = boot();
        device.command("open magapp://user_tools");
        device.command("wait");
        // nothing saved yet: the server's default tools
        String shown = String.join("\n", device.command("screen"));
        assertTrue(shown, shown.contains("TextView #text \"公交查询\""));
        assertFalse(shown, shown.contains("天气预报"));

        // 管理 opens the screen of all tools, and 编辑 then puts it into edit mode.
        device.command("tap 管理");
        device.command("wait");
        device.command("tap 编辑");
        // the first tile's badge: weather, not yet added
        device.command("tap delete_icon");
        // 完成 ends editing, and going back returns to the user's tools, which reload.
        device.command("tap 完成");
        device.command("back");
        device.command("wait");
        shown = String.join("\n", device.command("screen"));
        assertEquals("activity net.duohuo.magappx.find.UserToolActivity", device.command("screen").get(0));
        // Weather now appears after bus query, so the added tool joins after the existing ones.
        // Express query is still not among the user's tools.
        assertTrue(shown, shown.indexOf("\"公交查询\"") > 0 && shown.indexOf("\"天气预报\"") > shown.indexOf("\"公交查询\""));
        assertFalse(shown, shown.contains("快递查询"));
        device.command("tap 天气预报");
        assertEquals("https://tools.example/weather", device.activity().getIntent().getStringExtra("url"));
    }

    @Test
    public void noActivitiesShowTheEmptyView() throws Exception {
        // Builds the device by hand instead of calling boot so it can start from a different data
        // folder.
        DeviceShell device = new DeviceShell();
        device.quietMs = 300;
        // a server with no activities
        device.boot(new File("src/test/resources/data/web"));
        device.command("open magapp://activitylist");
        device.command("wait");
        assertTrue(String.join("\n", device.command("screen")).contains("TextView #list_empty_text \"暂无活动~\""));
    }
}
