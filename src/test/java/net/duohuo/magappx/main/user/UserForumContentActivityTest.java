/*
 * Checks the two pages of the user's own content, forum and circle, on a device logged in as user
 * 7. Each test opens a page by its magapp link, taps the tab layouts and asserts on the screen
 * text or the logged requests. The type parameter of userContentList separates the forum page (1)
 * from the circle page (2).
 */
package net.duohuo.magappx.main.user;

import static org.junit.Assert.assertTrue;

import host.DeviceConfig;

import org.junit.Test;

/** The user's own forum and circle content: posts and replies by tab. */
public class UserForumContentActivityTest extends DeviceConfig {

    @Test
    public void forumPostsAndRepliesAreListedByTab() throws Exception {
        UserDevice device = new UserDevice("user").logIn(7, "tester");
        String shown = device.run("open magapp://userForumPost", "wait", "screen");
        assertTrue(shown, shown.contains("\"我发的帖子\""));
        shown = device.run("tap show_layout", "wait", "screen");
        // show_layout switches to the replies tab, which must replace the posts heading rather
        // than sit beside it.
        assertTrue(shown, shown.contains("\"我的回复\"") && !shown.contains("我发的帖子"));
        shown = device.run("tap reply_layout");
        // A reply row leads to a user's home page.
        assertTrue(shown, shown.contains("started net.duohuo.magappx.main.user.UserHomeActivity"));
        assertTrue(device.requests(), device.requests().contains("GET /mag/user/v1/user/userContentList?type=1&p=1"));
    }

    @Test
    public void aPostWithNoAuthorOpensNoUserPage() throws Exception {
        // The user-incomplete data serves a post with no author; tapping its head must neither
        // crash nor start a user page.
        UserDevice device = new UserDevice("user-incomplete").logIn(7, "tester");
        String shown = device.run("open magapp://userForumPost", "wait", "tap head_box", "wait");
        assertTrue(shown, !shown.contains("app error") && !shown.contains("started net.duohuo.magappx.main.user.UserHomeActivity"));
    }

    @Test
    public void circleContentAsksForShows() throws Exception {
        UserDevice device = new UserDevice("user").logIn(7, "tester");
        String shown = device.run("open magapp://userSharePost", "wait", "screen");
        assertTrue(shown, shown.contains("TextView #navi_title \"圈子内容\""));
        assertTrue(shown, shown.contains("\"我发的帖子\""));
        device.run("tap show_layout", "wait");
        String requests = device.requests();
        assertTrue(requests, requests.contains("GET /mag/user/v1/user/userContentList?type=2&p=1"));
        // The circle page's reply list sends type twice, 1 then 2, in that order.
        assertTrue(requests, requests.contains("GET /mag/user/v1/User/userReplyList?type=1&type=2&p=1"));
    }
}
