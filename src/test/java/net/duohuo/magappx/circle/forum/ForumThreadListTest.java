/*
 * Checks a forum's thread list for circle 5 and forum 15. forum boots a data folder, commits the
 * user, opens FORUM and waits, and each test then reads the screen, the request log and the
 * activities its taps start. The refused data sets cover a failed config and a refused list. A
 * guest is sent to login before any post or join request.
 */
package net.duohuo.magappx.circle.forum;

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

/** A forum's thread list: its head, tabs and threads, sort and filter, join, applaud and posting a thread. */
public class ForumThreadListTest extends DeviceConfig {

    /**
     * Its circleId and fid reach the server as circle_id=5&fid=15 in every request the tests
     * check.
     */
    static final String FORUM = "magapp://forumThreadList?circleId=5&fid=15";

    /** The forum of data, opened by the user userId (0: a guest). */
    static DeviceShell forum(String data, int userId) throws Exception {
        // The user is committed before FORUM opens, so join and post actions see the login state;
        // 0 is a guest.
        DeviceShell device = new DeviceShell();
        device.quietMs = 300;
        device.boot(new File(data));
        UserPreference user = Ioc.get(UserPreference.class);
        user.userId = userId;
        user.commit();
        device.command("open " + FORUM);
        device.command("wait");
        return device;
    }

    static String text(List<String> lines) {
        return String.join("\n", lines);
    }

    @Test
    public void theForumShowsItsHeadItsTabsAndItsThreadsInEachStyle() throws Exception {
        DeviceShell device = forum("src/test/resources/data/forum", 0);
        String shown = text(device.command("screen"));
        assertTrue(shown, shown.contains("TextView #navi_title \"摄影圈\"") && shown.contains("TextView #des \"拍下身边的美\""));
        assertTrue(shown, shown.contains("TextView \"全部\"") && shown.contains("TextView \"主题\""));
        // normal, weibo and friends rows
        assertTrue(shown, shown.contains("TextView #title \"新手求推荐镜头\"") && shown.contains("TextView #click \"小林 12阅读\""));
        assertTrue(shown, shown.contains("TextView #title \"晨雾里的湖\"") && shown.contains("TextView #click_number \"5\""));
        assertTrue(shown, shown.contains("TextView #content \"街拍一组\""));
        // the active users in the head lead to the forum's members
        String members = text(device.command("tap heads"));
        assertTrue(members, members.contains("started net.duohuo.magappx.circle.forum.ThreadMemberActivity"));
        device.command("back");

        // the second tab is the forum's thread list page: its head, the top thread, the flow rows
        device.command("tap 主题");
        device.command("wait");
        shown = text(device.command("screen"));
        assertTrue(shown, shown.contains("LinearLayout #tops") && shown.contains("TextView #title \"版规必读\""));
        assertTrue(shown, shown.contains("LinearLayout #big_pic_list") && shown.contains("LinearLayout #big_pic_list_two"));
        String requests = text(device.command("requests"));
        assertTrue(requests, requests.contains("GET /mag/circle/v2/forum/getCircleCatConfig?circle_id=5&fid=15"));
        assertTrue(requests, requests.contains("GET /mag/circle/v2/forum/forumViewV2?circle_id=5&fid=15&p=1"));
        assertTrue(requests, requests.contains("GET /mag/circle/v2/forum/forumView?circle_id=5&fid=15&p=1"));
        assertTrue(requests, requests.contains("GET /mag/circle/v1/forum/forumFansList?circle_id=5&fid=15&p=1"));
    }

    @Test
    public void theSearchBarAtopEachTabsListOpensTheSearchInTheForum() throws Exception {
        DeviceShell device = new DeviceShell();
        device.quietMs = 300;
        // from the start, which reads the site's search page from its config
        device.start(new File("src/test/resources/data/forum"));
        device.command("wait");
        device.command("open " + FORUM);
        device.command("wait");
        String search = text(device.command("tap 搜索"));
        assertTrue(search, search.contains("started net.duohuo.magappx.more.ShortSearchActivity"));
        // The started search page receives the config's search url and the forum's fid as intent
        // extras.
        assertEquals("https://app.example/mag/search/v1/search/searchView", device.activity().getIntent().getStringExtra("url"));
        assertEquals("15", device.activity().getIntent().getStringExtra("fid"));
        device.command("back");
        // The second tab's search bar passes the same fid.
        device.command("tap 主题");
        device.command("wait");
        search = text(device.command("tap 搜索"));
        assertTrue(search, search.contains("started net.duohuo.magappx.more.ShortSearchActivity"));
        assertEquals("15", device.activity().getIntent().getStringExtra("fid"));
    }

    @Test
    public void aPullANewSortAndTheFilterChosenReloadTheThreads() throws Exception {
        DeviceShell device = forum("src/test/resources/data/forum", 0);
        // Pulling down reloads the first page.
        device.command("swipe down");
        device.command("wait");
        String pulled = text(device.command("requests"));
        // the first page again, by the pull
        assertEquals(pulled, 2, pulled.split("forumViewV2\\?circle_id=5&fid=15&p=1&last_time=\n", -1).length - 1);

        device.command("tap 排序");
        // This sort choice adds order=2 to the reload.
        device.command("tap 最新发布");
        device.command("wait");
        assertTrue(text(device.command("requests")).contains("forumViewV2?circle_id=5&fid=15&p=1&last_time=&order=2"));

        // the tab in front, tapped again, opens the filter of its classification
        String filter = text(device.command("tap 全部"));
        assertTrue(filter, filter.contains("started net.duohuo.magappx.circle.forum.FilterActivity"));
        device.command("wait");
        device.command("tap 定焦");
        device.command("tap 50mm");
        // The choices come back as order=1, lens=prime and focal=50 on the reload.
        device.command("tap 最新");
        String back = text(device.command("tap 确定"));
        assertTrue(back, back.contains("closed net.duohuo.magappx.circle.forum.FilterActivity"));
        device.command("wait");
        String requests = text(device.command("requests"));
        assertTrue(requests, requests.contains("GET /mag/circle/v1/forum/forumClassified?fid=15&sortid=3"));
        assertTrue(requests, requests.contains("forumViewV2?circle_id=5&fid=15&p=1&last_time=&order=1&lens=prime&focal=50"));
    }

    @Test
    public void aUserJoinsAndQuitsTheForumAndApplaudsAThread() throws Exception {
        DeviceShell device = forum("src/test/resources/data/forum", 7);
        // The second navigation action joins on the first tap and quits on the next, and thumbs_up
        // applauds thread 42, raising its count to 4.
        device.command("tap navi_action_second");
        device.command("wait");
        device.command("tap navi_action_second");
        device.command("tap thumbs_up");
        device.command("wait");
        String requests = text(device.command("requests"));
        assertTrue(requests, requests.contains("POST /mag/circle/v1/show/circleAttention\n  circle_id=5"));
        assertTrue(requests, requests.contains("POST /mag/circle/v1/show/circleCancleAttention\n  circle_id=5"));
        assertTrue(requests, requests.contains("POST /mag/circle/v1/Forum/contentAddApplaud\n  content_id=42"));
        assertTrue(text(device.command("screen")).contains("TextView #pic_zan \"4\""));

        // The third navigation action opens a popup window.
        device.command("tap navi_action_third");
        assertTrue(text(device.command("screen")).contains("window popup"));
    }

    @Test
    public void aUserPostsAThreadInAClassificationFromTheForum() throws Exception {
        DeviceShell device = forum("src/test/resources/data/forum", 7);
        // For a logged-in user the float button first opens the classification chooser, fed by
        // listSortByFid.
        String sort = text(device.command("tap floatButton"));
        assertTrue(sort, sort.contains("started net.duohuo.magappx.circle.forum.ThreadSortActivity"));
        device.command("wait");
        // Choosing this classification sends type_id=8 and sortid=4 with the new thread, values
        // that come from the data's answer.
        String editor = text(device.command("tap 作品"));
        assertTrue(editor, editor.contains("started net.duohuo.magappx.circle.forum.ThreadPostActivity"));
        device.command("wait");
        assertTrue(text(device.command("screen")).contains("TextView #navi_title \"摄影圈\""));
        device.command("type title 出镜头");
        device.command("type content 九成新");
        device.command("tap 分享");
        // The close may appear in the output of the tap or of either wait, so all three are
        // collected.
        String posted = text(device.command("tap 发布"));
        device.command("wait");
        posted += text(device.command("wait"));
        assertTrue(posted, posted.contains("closed net.duohuo.magappx.circle.forum.ThreadPostActivity"));
        String requests = text(device.command("requests"));
        assertTrue(requests, requests.contains("GET /mag/circle/v1/Forum/listSortByFid?fid=15"));
        assertTrue(requests, requests.contains("POST /mag/circle/v1/Forum/threadAdd\n  fid=15\n  circle_id=5\n  title=出镜头\n  content=九成新\n  type_id=8\n  sortid=4"));
        // the forum's page loads its first page again to show the new thread
        assertTrue(requests, requests.substring(requests.indexOf("threadAdd")).contains("p=1"));
    }

    @Test
    public void aThreadPostedWhileTheForumsConfigFailedLeavesTheForumUp() throws Exception {
        // With the forum's config refused, the float button leads straight to the editor, and
        // posting must still close it without an app error.
        DeviceShell device = forum("src/test/resources/data/forum-refused", 7);
        device.command("tap floatButton");
        device.command("wait");
        device.command("type title 出镜头");
        device.command("type content 九成新");
        String posted = text(device.command("tap 发布")) + text(device.command("wait"));
        assertTrue(posted, posted.contains("closed net.duohuo.magappx.circle.forum.ThreadPostActivity"));
        assertFalse(posted, posted.contains("app error"));
    }

    @Test
    public void aGuestIsSentToLoginBeforePostingOrJoining() throws Exception {
        // A guest is sent to login by both the float button and the join action, and neither
        // request is sent.
        DeviceShell device = forum("src/test/resources/data/forum", 0);
        String post = text(device.command("tap floatButton"));
        assertTrue(post, post.contains("started net.duohuo.magappx.main.login.LoginActivity"));
        device.command("back");
        String join = text(device.command("tap navi_action_second"));
        assertTrue(join, join.contains("started net.duohuo.magappx.main.login.LoginActivity"));
        String requests = text(device.command("requests"));
        assertFalse(requests, requests.contains("listSortByFid") || requests.contains("circleAttention"));
    }

    @Test
    public void aForumWithoutTabsShowsOneAndARefusedListShowsTheServersMessage() throws Exception {
        // This data set refuses the list, so the list's empty text shows the server's message, and
        // no SecTabView is drawn.
        DeviceShell device = forum("src/test/resources/data/circle-refused", 0);
        String shown = text(device.command("screen"));
        assertTrue(shown, shown.contains("TextView #list_empty_text \"加入圈子后才能查看\""));
        assertFalse(shown, shown.contains("SecTabView"));
    }
}
