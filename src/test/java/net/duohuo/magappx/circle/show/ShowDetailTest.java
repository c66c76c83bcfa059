/*
 * Opens show post 7 on a booted DeviceShell, either as a guest or logged in as user 5, and moves
 * through its detail list by swiping and by tapping views by id or text. It then reads screen
 * dumps, toasts and the recorded requests. The data directory decides the server replies: show by
 * default, show-reply for a nested reply and show-gift for gifts. Most actions are followed by
 * wait before anything is read, and for a guest a tap is checked to start login rather than send a
 * request.
 */
package net.duohuo.magappx.circle.show;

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
import org.robolectric.shadows.ShadowToast;

/** A show post's page: the post, its rewards, gifts and comments, and what a reader does there. */
public class ShowDetailTest extends DeviceConfig {

    /**
     * Uses the default show data set.
     */
    static DeviceShell open(boolean loggedIn) throws Exception {
        return open(loggedIn, "show");
    }

    /**
     * The user is committed before the post opens, so the first loads already run as that user;
     * when loggedIn is false, no preference is written and the page opens as a guest.
     */
    static DeviceShell open(boolean loggedIn, String data) throws Exception {
        DeviceShell device = new DeviceShell();
        device.quietMs = 500;
        device.boot(new File("src/test/resources/data/" + data));
        if (loggedIn) {
            UserPreference preference = Ioc.get(UserPreference.class);
            preference.userId = 5;
            preference.name = "游客甲";
            preference.commit();
        }
        device.command("open magapp://showView?id=7");
        device.command("wait");
        return device;
    }

    static String text(List<String> lines) {
        return String.join("\n", lines);
    }

    @Test
    public void aPostShowsItsPicturesRewardsAndCommentsAndIsApplauded() throws Exception {
        DeviceShell device = open(true);
        device.command("swipe down listview");
        device.command("wait");
        String shown = text(device.command("screen"));
        assertTrue(shown, shown.contains("TextView #user_name \"小海\"") && shown.contains("TextView #content \"海边的日落 #旅行#\""));
        assertTrue(shown, shown.contains("LinearLayout #pic_box"));
        // The counts of 2 applauds and 1 comment come from the data set, and the comment test
        // expects the comment count to rise from this 1.
        assertTrue(shown, shown.contains("TextView #zan_number \"2\"") && shown.contains("TextView #comment_number \"1\""));

        device.command("tap applauds_icon");
        device.command("wait");
        // Besides the applaud post, the requests show that opening the page counted a view and
        // loaded the first page of comments.
        String requests = text(device.command("requests"));
        assertTrue(requests, requests.contains("POST /mag/circle/v1/Show/showViewv2\n  content_id=7"));
        assertTrue(requests, requests.contains("GET /mag/circle/v2/show/showCommentv2?content_id=7&p=1"));
        assertTrue(requests, requests.contains("POST /mag/circle/v1/show/contentAddApplaud\n  content_id=7"));

        // The first swipe up moves past the post itself to the reward and applaud rows.
        device.command("swipe up listview");
        device.command("wait");
        shown = text(device.command("screen"));
        assertTrue(shown, shown.contains("TextView #reward_name \"阿明\"") && shown.contains("TextView #reward_money \"10\""));
        assertTrue(shown, shown.contains("TextView #applauds_names \"阿明等2人觉得很赞\""));
        // the comments come below the share row
        device.command("swipe up listview");
        device.command("wait");
        // This relative time text marks the comment row, and the reply test later taps the comment
        // by this same text.
        assertTrue(text(device.command("screen")).contains("TextView #time \"10分钟前\""));
    }

    @Test
    public void aNestedReplyWithoutItsRepliersNameShowsUnderItsComment() throws Exception {
        DeviceShell device = open(true, "show-reply");
        device.command("swipe up listview");
        device.command("swipe up listview");
        // The output of wait is joined with the screen, so any error text it prints also fails the
        // check.
        String shown = text(device.command("wait")) + text(device.command("screen"));
        assertTrue(shown, !shown.contains("error") && shown.contains("回复@阿明：同感"));
    }

    @Test
    public void aGuestWhoApplaudsOrCommentsIsSentToLogin() throws Exception {
        DeviceShell device = open(false);
        // For a guest, both the applaud icon and the comment box start login, back returns to the
        // post between them, and no applaud request is ever sent.
        assertTrue(device.command("tap applauds_icon").contains("started net.duohuo.magappx.main.login.LoginActivity"));
        device.command("back");
        assertTrue(device.command("tap comment_click").contains("started net.duohuo.magappx.main.login.LoginActivity"));
        assertFalse(text(device.command("requests")).contains("contentAddApplaud"));
    }

    @Test
    public void theCommentsAreSortedByHeatOrTimeOrShowTheAuthorsAlone() throws Exception {
        // This test runs as a guest, since changing the comment order needs no login.
        DeviceShell device = open(false);
        device.command("swipe up listview");
        device.command("wait");
        device.command("tap hotlayout");
        device.command("wait");
        device.command("tap orderlayout");
        device.command("wait");
        device.command("tap poster");
        device.command("wait");
        String requests = text(device.command("requests"));
        // each choice reloads the first page
        assertTrue(requests, requests.contains("showCommentv2?content_id=7&p=1&last_time=&sort=hot\n"));
        // The choices build on each other: after hot, tapping order gives asc, and poster adds
        // poster=true while keeping asc. Each expected URL ends in a newline, so a longer query
        // cannot match by prefix.
        assertTrue(requests, requests.contains("showCommentv2?content_id=7&p=1&last_time=&sort=asc\n"));
        assertTrue(requests, requests.contains("showCommentv2?content_id=7&p=1&last_time=&sort=asc&poster=true\n"));
    }

    @Test
    public void aCommentIsPostedAndAnotherIsRepliedTo() throws Exception {
        DeviceShell device = open(true);
        // Tapping the comment box starts the comment window, where the text goes into contentV and
        // is sent.
        assertTrue(device.command("tap comment_click").contains("started net.duohuo.magappx.common.activity.CommentPopWindow"));
        device.command("type contentV 我也想去");
        device.command("tap send");
        device.command("wait");
        String requests = text(device.command("requests"));
        assertTrue(requests, requests.contains("POST /mag/circle/v2/show/contentAddComment\n  content=我也想去\n  content_id=7"));
        // After the send, the shown comment count rises from 1 to 2.
        assertTrue(text(device.command("screen")).contains("TextView #comment_number \"2\""));

        // a comment opens its replies, where the reply goes to that comment
        device.command("swipe up listview");
        device.command("swipe up listview");
        device.command("wait");
        // The comment is found by its time text and opens its reply page, which loads the replies
        // of comment 31.
        assertTrue(device.command("tap 10分钟前").contains("started net.duohuo.magappx.circle.show.ShowCommentDetailActivity"));
        device.command("wait");
        String shown = text(device.command("screen"));
        assertTrue(shown, shown.contains("TextView #content \"谢谢\"") && shown.contains("TextView #comment \"回复阿明:\""));
        // Tapping the comment field on that page writes a reply to that comment, so the post
        // carries comment_id=31 after content_id.
        device.command("tap comment");
        device.command("type contentV 不客气");
        device.command("tap send");
        device.command("wait");
        requests = text(device.command("requests"));
        assertTrue(requests, requests.contains("GET /mag/circle/v2/show/showReplyList?content_id=7&comment_id=31&p=1"));
        assertTrue(requests, requests.contains("POST /mag/circle/v2/show/contentAddComment\n  content=不客气\n  content_id=7\n  comment_id=31"));
    }

    @Test
    public void aReaderRewardsTheAuthorThroughTheWayHePicks() throws Exception {
        DeviceShell device = open(true);
        device.command("swipe up listview");
        device.command("wait");
        device.command("tap reward_pay");
        String shown = text(device.command("screen"));
        // The reward tap opens a dialog for choosing how to reward, and choosing the points reward
        // starts a web page.
        assertTrue(shown, shown.contains("window dialog") && shown.contains("TextView \"选择打赏方式\""));
        assertTrue(device.command("tap 积分打赏").contains("started net.duohuo.magappx.common.web.CommonWebActivity"));
    }

    @Test
    public void aReaderGivesAGift() throws Exception {
        // The show-gift data supplies the gift list: icon opens it, 蛋糕 selects a gift and
        // gift_give sends it.
        DeviceShell device = open(true, "show-gift");
        device.command("swipe up listview");
        device.command("wait");
        device.command("tap icon");
        device.command("wait");
        device.command("tap 蛋糕");
        device.command("tap gift_give");
        device.command("wait");
        String requests = text(device.command("requests"));
        // to_user_id, source_id, source and gift_id must appear in this order, one per line, and
        // success is shown as a toast.
        assertTrue(requests, requests.contains("POST /mag/operative/v1/Gift/userGivingGift\n  to_user_id=9\n  source_id=7\n  source=3\n  gift_id=62"));
        assertEquals("赠送成功", ShadowToast.getTextOfLatestToast());
    }
}
