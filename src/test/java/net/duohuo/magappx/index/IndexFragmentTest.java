/*
 * Starts the app from launch on the index data, goes through the guide and checks the index tabs
 * built from the served pages. One test switches tabs and checks that each tab loads page 1 of its
 * own list. The other uses the column editor popup to add a column and remove a tab, then opens
 * the new tab.
 */
package net.duohuo.magappx.index;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import host.DeviceConfig;
import host.DeviceShell;

import org.junit.Test;

/** The index's tabs from the served pages: switching them, and the column editor. */
public class IndexFragmentTest extends DeviceConfig {

    /** Starts the app and goes through the guide to the index. */
    static DeviceShell toIndex() throws Exception {
        DeviceShell device = new DeviceShell();
        device.quietMs = 300;
        // start, unlike boot in the other tests, begins at app launch, which is why the guide has
        // to be passed.
        device.start(new File("src/test/resources/data/index"));
        device.command("wait");
        // Two swipes reach the last guide page, where tapping pic enters the index.
        device.command("swipe left");
        device.command("swipe left");
        device.command("tap pic");
        device.command("wait");
        return device;
    }

    @Test
    public void theServedTabsShowTheirListsAndATapSwitchesTab() throws Exception {
        DeviceShell device = toIndex();
        String shown = String.join("\n", device.command("screen"));
        assertTrue(shown, shown.contains("TextView \"新闻\"") && shown.contains("TextView \"活动\""));
        assertTrue(shown, shown.contains("TextView #title \"城南新开一座图书馆\""));

        device.command("tap 活动");
        device.command("wait");
        shown = String.join("\n", device.command("screen"));
        assertTrue(shown, shown.contains("TextView #name \"周末亲子徒步\""));
        String requests = String.join("\n", device.command("requests"));
        // Each tab loads page 1 of its own list: news through infoListByCatId with cat_id 3, and
        // activities through activityList.
        assertTrue(requests, requests.contains("GET /mag/info/v2/info/infoListByCatId?cat_id=3&p=1"));
        assertTrue(requests, requests.contains("GET /mag/activity/v1/activity/activityList?p=1"));
    }

    @Test
    public void theColumnEditorAddsAndRemovesTabs() throws Exception {
        DeviceShell device = toIndex();
        // 更多 opens the column editor as a popup window listing columns that can be added.
        device.command("tap 更多");
        device.command("wait");
        String shown = String.join("\n", device.command("screen"));
        assertTrue(shown, shown.contains("window popup") && shown.contains("TextView #name \"专题\""));
        // a column to add joins the tabs; in edit mode a tab goes back to the columns to add
        device.command("tap 专题");
        device.command("tap 编辑");
        // In edit mode each tab shows with a ×. Tapping the activities tab's one sends it back to
        // the columns to add.
        device.command("tap 活动 ×");
        // Closing the popup applies the changes: 专题 is now a tab and 活动 is not.
        device.command("tap close");
        device.command("wait");
        shown = String.join("\n", device.command("screen"));
        assertFalse(shown, shown.contains("window popup"));
        assertTrue(shown, shown.contains("TextView \"专题\""));
        assertFalse(shown, shown.contains("TextView \"活动\""));

        device.command("tap 专题");
        device.command("wait");
        assertTrue(String.join("\n", device.command("screen")).contains("TextView #title \"老城记忆\""));
        // The added column's list comes from infoSubject with id 4.
        assertTrue(String.join("\n", device.command("requests")).contains("GET /mag/info/v1/Info/infoSubject?id=4&p=1"));
    }
}
