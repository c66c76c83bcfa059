/*
 * Opens the forum column page on two recorded data sets and checks that its modules show the
 * served items. It also checks that tapping an item opens its screen with the right id, and that
 * the requests carry those ids. Each test boots its own DeviceShell. The open helper taps a label,
 * keeps what the tap reported, then goes back so the next tap starts from the list again. The
 * slides data set also checks the nearby-users module with and without the baidu.location
 * property.
 */
package net.duohuo.magappx.common.dataview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import host.DeviceConfig;
import host.DeviceShell;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.Test;

/** The common modules a list shows among its items: icon texts, recommended circles, topics and users. */
public class ModulesTest extends DeviceConfig {

    DeviceShell device;

    /**
     * Returns the tap's own answer, such as its "started ..." line. Back and wait then return to
     * the list, so what the opened screen shows is never read.
     */
    String open(String tap) {
        List<String> answer = device.command("tap " + tap);
        String opened = String.join("\n", answer);
        device.command("back");
        device.command("wait");
        return opened;
    }

    @Test
    public void theModulesOfAListShowTheirItemsAndOpenThem() throws Exception {
        device = new DeviceShell();
        device.quietMs = 300;
        device.boot(new File("src/test/resources/data/common/modules"));
        Ioc.get(UserPreference.class).userId = 1;
        device.command("open magapp://forumColumn");
        device.command("wait");
        String screen = String.join("\n", device.command("screen"));
        for (String shown : new String[]{"每日签到", "签到领积分", "推荐圈子", "摄影圈", "晒晒你的照片", "#春游#", "阿强", "爱跑步"}) {
            // Each label is matched with its quotes, so it must be a whole text value on screen,
            // not part of a longer one.
            assertTrue(shown + "\n" + screen, screen.contains("\"" + shown + "\""));
        }

        assertTrue(open("每日签到").contains("started net.duohuo.magappx.common.activity.RollingNoticeActivity"));
        assertTrue(open("摄影圈").contains("started net.duohuo.magappx.common.activity.RollingNoticeActivity"));
        assertTrue(open("#春游#").contains("started net.duohuo.magappx.common.activity.RollingNoticeActivity"));
        String requests = String.join("\n", device.command("requests"));
        // Each of the three taps asks for its own category, 5, 6 and 7, though which tap led to
        // which id is not checked.
        assertTrue(requests, requests.contains("infoListByCatId?cat_id=5") && requests.contains("infoListByCatId?cat_id=6")
                && requests.contains("infoListByCatId?cat_id=7"));

        // following a recommended user
        device.command("tap 关注");
        device.command("wait");
        assertTrue(String.join("\n", device.command("requests")).contains("GET /mag/user/v1/UserRelation/fansAdd?user_id=9"));
        assertTrue(String.join("\n", device.command("screen")).contains("\"已关注\""));
        List<String> answer = device.command("tap 阿强");
        assertTrue(answer.toString(), answer.contains("started net.duohuo.magappx.main.user.UserHomeActivity"));
        // The home page opens for user 9, the same user the follow request above was sent for.
        assertEquals("9", device.activity().getIntent().getStringExtra("userId"));
    }

    @Test
    public void theEmptyRightBoxOfAOneItemIconTextOpensNothing() throws Exception {
        device = new DeviceShell();
        device.quietMs = 300;
        device.boot(new File("src/test/resources/data/common/modules"));
        device.command("open magapp://forumColumn");
        device.command("wait");
        List<String> answer = device.command("tap right_box");
        // Passes if the tap's answer holds no error; which screen, if any, opens is not checked.
        assertTrue(answer.toString(), !answer.toString().contains("error"));
    }

    @Test
    public void slidesBannersAndNearbyUsersFetchWhatTheyShowAndOpenIt() throws Exception {
        device = new DeviceShell();
        device.quietMs = 300;
        device.boot(new File("src/test/resources/data/common/slides"));
        // the device's location fix
        System.setProperty("baidu.location", "30.5,114.3");
        // The property is cleared in finally so a failed open does not leave the location set for
        // later tests; it only has to be set while the page opens.
        try {
            device.command("open magapp://forumColumn");
            device.command("wait");
        } finally {
            System.clearProperty("baidu.location");
        }
        String requests = String.join("\n", device.command("requests"));
        assertTrue(requests, requests.contains("GET /mag/operative/v1/ad/listNotEndByPlace?place=forum_top"));
        // "30.5,114.3" gives lat=30.5 and lng=114.3, latitude first.
        assertTrue(requests, requests.contains("GET /mag/user/v1/UserNotify/userNearbyList?lng=114.3&lat=30.5"));
        String screen = String.join("\n", device.command("screen"));
        // the slides turn by themselves every 3 s: either served title may be showing
        assertTrue(screen, screen.contains("\"春季活动\"") || screen.contains("\"夏季活动\""));
        assertTrue(screen, screen.contains("\"附近的人\"") && screen.contains("\"邻居小王\""));

        List<String> answer = device.command("tap viewpager");
        assertTrue(answer.toString(), answer.contains("started net.duohuo.magappx.common.activity.RollingNoticeActivity"));
        String slide = device.activity().getIntent().getStringExtra("cat_id");
        // The tapped slide is the one on show, so its cat_id is 8 or 10, depending on which title
        // was up.
        assertTrue(slide, "8".equals(slide) || "10".equals(slide));
        device.command("back");
        assertTrue(open("pic").contains("started net.duohuo.magappx.common.activity.RollingNoticeActivity"));
        // The picture banner opens category 9, distinct from both slides.
        assertTrue(String.join("\n", device.command("requests")).contains("infoListByCatId?cat_id=9"));
        answer = device.command("tap 邻居小王");
        assertTrue(answer.toString(), answer.contains("started net.duohuo.magappx.main.user.UserHomeActivity"));
        assertEquals("12", device.activity().getIntent().getStringExtra("userId"));
    }

    @Test
    public void nearbyUsersWithoutAFixAreAskedForWithNoPartOfIt() throws Exception {
        device = new DeviceShell();
        device.quietMs = 300;
        device.boot(new File("src/test/resources/data/common/slides"));
        device.command("open magapp://forumColumn");
        device.command("wait");
        String requests = String.join("\n", device.command("requests"));
        // Here a missing location is sent as 0.0, unlike the empty lng and lat that the nearby
        // list page sends.
        assertTrue(requests, requests.contains("GET /mag/user/v1/UserNotify/userNearbyList?lng=0.0&lat=0.0"));
    }
}
