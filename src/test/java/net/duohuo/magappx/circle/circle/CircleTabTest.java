/*
 * Checks the index's circle tabs by driving the app through a DeviceShell that boots on a folder
 * of recorded server answers, then reading what it draws ("screen"), the requests it sent
 * ("requests") and the activities that commands start or close. indexAtTab boots the shell and
 * commits the user id. Only after that does it open the index and tap the named bottom tab, so the
 * pages start with that login state. Each test joins a command's output lines into one string with
 * text and looks for fragments in it.
 */
package net.duohuo.magappx.circle.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import host.DeviceConfig;
import host.DeviceShell;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.Test;

/** The index's circle tabs: the circle index with its join buttons, its square, and the circle list by category. */
public class CircleTabTest extends DeviceConfig {

    /** The index of the app, on its bottom tab named title, for the user userId (0: a guest). */
    DeviceShell indexAtTab(String title, int userId) throws Exception {
        DeviceShell device = new DeviceShell();
        device.quietMs = 300;
        // Every string the tests expect, such as circle names, ids and category tabs, comes from
        // the answers in this folder.
        device.boot(new File("src/test/resources/data/circle"));
        // The user is stored after boot and before the index opens, so the pages read this login
        // state when they start; 0 stands for a guest.
        UserPreference user = Ioc.get(UserPreference.class);
        user.userId = userId;
        user.commit();
        device.command("open magapp://mainIndex");
        device.command("tap " + title);
        device.command("wait");
        return device;
    }

    /**
     * Joining with newlines lets one substring match an entry that spans lines, such as a POST
     * followed by its indented parameters ("...circleAttention\n  circle_id=5").
     */
    static String text(List<String> lines) {
        return String.join("\n", lines);
    }

    @Test
    public void theCircleTabListsTheCirclesAndAUserJoinsOneAndOpensAnother() throws Exception {
        DeviceShell device = indexAtTab("社区", 7);
        String shown = text(device.command("screen"));
        assertTrue(shown, shown.contains("TextView #name \"摄影圈\"") && shown.contains("TextView #name \"美食圈\""));
        // only the circle not joined yet offers to join; the joined one shows its unread dot
        assertEquals(1, shown.split("ImageView #add", -1).length - 1);
        assertTrue(shown, shown.contains("View #msg_dot"));
        // the one-time guide over the tab goes at a tap
        assertTrue(shown, shown.contains("window popup"));
        // Tapping dismisses the guide, and the taps that follow in this test are all made after it
        // has gone.
        device.command("tap text");
        assertFalse(text(device.command("screen")).contains("window popup"));

        // The only join button belongs to the circle not yet joined, so this sends circleAttention
        // with circle_id=5 and the button then disappears.
        device.command("tap add");
        device.command("wait");
        String requests = text(device.command("requests"));
        assertTrue(requests, requests.contains("GET /mag/circle/v1/circle/CircleIndex?p=1"));
        assertTrue(requests, requests.contains("POST /mag/circle/v1/show/circleAttention\n  circle_id=5"));
        assertFalse(text(device.command("screen")).contains("#add"));

        // A tap's output reports the activity it started, so the test reads the start of the forum
        // list from it.
        String opened = text(device.command("tap 美食圈"));
        assertTrue(opened, opened.contains("started net.duohuo.magappx.circle.forum.ForumStyleListActivity"));
        device.command("wait");
        // The circle_id=6 and fid=16 pair comes from the opened circle's entry in the data.
        assertTrue(text(device.command("requests")).contains("GET /mag/circle/v2/forum/getCircleCatConfig?circle_id=6&fid=16"));
    }

    @Test
    public void aGuestWhoTapsJoinIsSentToLoginAndNothingIsSent() throws Exception {
        // As a guest the join tap goes to login, and no circleAttention request may appear in the
        // log.
        DeviceShell device = indexAtTab("社区", 0);
        device.command("tap text");
        String tapped = text(device.command("tap add"));
        assertTrue(tapped, tapped.contains("started net.duohuo.magappx.main.login.LoginActivity"));
        assertFalse(text(device.command("requests")).contains("circleAttention"));
    }

    @Test
    public void theCircleTabsSquareListsThePostsOfAllCirclesAndOpensOne() throws Exception {
        DeviceShell device = indexAtTab("社区", 0);
        device.command("tap text");
        // Swiping the page left moves to the square, and the circle names from the first page must
        // no longer be on screen.
        device.command("swipe left page");
        device.command("wait");
        String shown = text(device.command("screen"));
        assertTrue(shown, shown.contains("TextView #title \"广场上的鸽子\"") && !shown.contains("TextView #name \"摄影圈\""));
        assertTrue(text(device.command("requests")).contains("GET /mag/circle/v1/circle/pageAllContent?p=1"));
        assertTrue(device.command("tap 广场上的鸽子").contains("started net.duohuo.magappx.circle.show.ShowDetailActivity"));
    }

    @Test
    public void theCircleListTabShowsTheTopsAndTheListOfEachCategory() throws Exception {
        // The other bottom tab opens the circle list, whose top module and category tabs come from
        // the circleRecommend answer.
        DeviceShell device = indexAtTab("圈子", 0);
        String shown = text(device.command("screen"));
        // the recommend answer's top module and category tabs, then the first category's list
        assertTrue(shown, shown.contains("TextView #content_left \"找圈子\""));
        assertTrue(shown, shown.contains("TextView \"热门\"") && shown.contains("TextView \"附近\""));
        assertTrue(shown, shown.contains("TextView #title \"今天的晚霞\""));

        // The first category's list loads on opening with cat_id=1, and tapping the second
        // category loads cat_id=2.
        device.command("tap 附近");
        device.command("wait");
        String requests = text(device.command("requests"));
        assertTrue(requests, requests.contains("GET /mag/circle/v1/circle/circleRecommend"));
        assertTrue(requests, requests.contains("GET /mag/info/v2/info/infoListByCatId?cat_id=1&p=1"));
        assertTrue(requests, requests.contains("GET /mag/info/v2/info/infoListByCatId?cat_id=2&p=1"));
    }

    @Test
    public void theCircleListTabStaysUpWhenTheRecommendAnswerHasNoCategories() throws Exception {
        // No user is committed here, and this data set's recommend answer has no categories.
        DeviceShell device = new DeviceShell();
        device.quietMs = 300;
        device.boot(new File("src/test/resources/data/circle-refused"));
        device.command("open magapp://mainIndex");
        // Collecting the output of both the tap and the wait catches an error raised during either
        // of them.
        String tapped = text(device.command("tap 圈子")) + text(device.command("wait"));
        assertFalse(tapped, tapped.contains("app error"));
        assertTrue(text(device.command("requests")).contains("GET /mag/circle/v1/circle/circleRecommend"));
    }
}
