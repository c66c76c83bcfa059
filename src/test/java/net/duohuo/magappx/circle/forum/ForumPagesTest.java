/*
 * Opens the top-thread page and the column page of forum 15 directly through magapp links, with no
 * user committed. It checks their navigation title, their rows and the list requests each one
 * sends.
 */
package net.duohuo.magappx.circle.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import host.DeviceConfig;
import host.DeviceShell;

import org.junit.Test;

/** The forum pages opened on their own: the top threads and the column. */
public class ForumPagesTest extends DeviceConfig {

    static String text(List<String> lines) {
        return String.join("\n", lines);
    }

    @Test
    public void theTopListAndTheColumnListTheirForumsThreadsOnce() throws Exception {
        DeviceShell device = new DeviceShell();
        device.quietMs = 300;
        device.boot(new File("src/test/resources/data/forum"));
        device.command("open magapp://forumToplist?circle_id=5&fid=15");
        device.command("wait");
        String top = text(device.command("screen"));
        assertTrue(top, top.contains("TextView #navi_title \"置顶\"") && top.contains("TextView #title \"版规必读\""));
        // The click line joins the author and the read count into one text.
        assertTrue(top, top.contains("TextView #click \"管理员 99阅读\""));
        // Going back first means the column page opens fresh rather than on top of the top list.
        device.command("back");

        device.command("open magapp://forumColumn?circle_id=5&fid=15");
        device.command("wait");
        String column = text(device.command("screen"));
        // a second page of threads already shown adds nothing
        assertEquals(column, 1, column.split("新手求推荐镜头", -1).length - 1);
        assertTrue(column, column.contains("TextView #title \"晨雾里的湖\"") && column.contains("TextView #content \"街拍一组\""));
        String requests = text(device.command("requests"));
        assertTrue(requests, requests.contains("GET /mag/circle/v2/forum/forumViewTopList?circle_id=5&fid=15&p=1"));
        assertTrue(requests, requests.contains("GET /mag/circle/v2/forum/forumViewV2?circle_id=5&fid=15&p=1"));
    }
}
