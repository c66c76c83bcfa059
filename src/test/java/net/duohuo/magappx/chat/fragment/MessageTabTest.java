/*
 * Boots the app, keeps a login for user 5 only when asked, opens the index and taps the message
 * tab. The conversations page is then checked for notice and assistant rows, its badge,
 * refreshing, pinning and footer taps, along with chat requests, the friends page, people search
 * and the plus menu. Guest runs check that the friends page and plus menu send the user to login,
 * and that a logout empties the friends again. Commands here call "wait" explicitly, and press and
 * swipe are read back without one.
 */
package net.duohuo.magappx.chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import host.DeviceConfig;
import host.DeviceShell;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.chat.bean.NotifyConversation;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.Test;

/** The index's message tab: the conversations page (IM conversations, notices, assistants) and the friends page. */
public class MessageTabTest extends DeviceConfig {

    DeviceShell device;

    /**
     * Uses the chat data directory, where the server answers normally.
     */
    void openMessageTab(boolean loggedIn) throws Exception {
        openMessageTab("src/test/resources/data/chat", loggedIn);
    }

    /** The index with a kept login (or none), its message tab in front. */
    void openMessageTab(String data, boolean loggedIn) throws Exception {
        device = new DeviceShell();
        device.quietMs = 300;
        device.boot(new File(data));
        // Without this branch no user is committed, and the app opens as a guest.
        if (loggedIn) {
            UserPreference user = Ioc.get(UserPreference.class);
            user.userId = 5;
            user.name = "tester";
            user.commit();
        }
        device.command("open magapp://mainIndex");
        device.command("wait");
        device.command("tap 消息");
        device.command("wait");
    }

    String screen() {
        return String.join("\n", device.command("screen"));
    }

    String requests() {
        return String.join("\n", device.command("requests"));
    }

    @Test
    public void theMessagesPageShowsTheServersNoticesAndAssistantsAndANoticeOpensItsList() throws Exception {
        openMessageTab(true);
        String shown = screen();
        assertTrue(shown, shown.contains("#conversation_name \"评论\"") && shown.contains("#conversation_content \"小王评论了你的帖子\""));
        assertTrue(shown, shown.contains("#conversation_name \"聊天申请\"") && shown.contains("#conversation_name \"社区小助手\""));
        // the tab is badged with the unread notices, the footer offers the push records and the letters
        assertTrue(shown, shown.contains("#msg_count \"3\"") && shown.contains("\"推送记录\"") && shown.contains("\"站内信\""));
        // a pull asks again
        device.command("swipe down list");
        // The swipe's refresh result is read straight away, with no "wait" after it.
        assertTrue(screen(), screen().contains("TextView \"刷新完成\""));
        // split gives one more piece than there are matches, so subtracting one counts the index
        // requests made so far: three once the pull has finished.
        assertEquals(3, requests().split("userNotifyIndex").length - 1);

        device.command("tap 评论");
        device.command("wait");
        shown = screen();
        assertTrue(shown, shown.startsWith("activity net.duohuo.magappx.chat.activity.NotifyActivity"));
        assertTrue(shown, shown.contains("#navi_title \"评论\"") && shown.contains("#content \"评论了你的帖子\""));
        // The comment notice opens its list with code=comment, from page 1.
        assertTrue(requests().contains("GET /mag/user/v1/UserNotify/remindList?code=comment&p=1"));
    }

    @Test
    public void aMessageSentInAGroupShowsAsTheGroupsRowAndATapOnItReopensTheChat() throws Exception {
        openMessageTab(true);
        device.command("open magapp://groupChatlist");
        device.command("wait");
        device.command("tap 茶友群");
        device.command("wait");
        device.command("type chat_input_frame 周末见");
        device.command("tap chat_bottom_send");
        device.command("back");
        // The first back leaves the chat view and the second leaves the group list, returning to
        // the index.
        device.command("back");
        device.command("wait");
        String shown = screen();
        assertTrue(shown, shown.startsWith("activity net.duohuo.magappx.main.IndexTabActivity"));
        // The trailing "\n" makes the row's name match exactly, not as the start of a longer name.
        assertTrue(shown, shown.contains("#conversation_name \"茶友群\"\n") && shown.contains("#conversation_content \"周末见\""));

        device.command("tap 茶友群");
        device.command("wait");
        shown = screen();
        assertTrue(shown, shown.startsWith("activity net.duohuo.magappx.openimui.chat.ChatView"));
        // The announcement text comes from the seeded group data.
        assertTrue(shown, shown.contains("#chat_tv_me \"周末见\"") && shown.contains("#group_announcement_content \"周末茶会\""));
    }

    @Test
    public void aPullTheServerRefusesSaysTheRefreshFailed() throws Exception {
        openMessageTab("src/test/resources/data/chat-refused", true);
        device.command("swipe down list");
        String shown = screen();
        // When the pull is refused, the page says it failed and shows no conversation rows at all.
        assertTrue(shown, shown.contains("TextView \"刷新失败\"") && !shown.contains("#conversation_name"));
    }

    @Test
    public void aLongPressPinsANoticeOnTopAndAnotherUnpinsIt() throws Exception {
        openMessageTab(true);
        String shown = screen();
        // newest first
        assertTrue(shown, shown.indexOf("\"评论\"") < shown.indexOf("\"聊天申请\""));
        // A long press pins the notice, moving it above the newer one, and stores isTop on its row
        // with code chat.
        device.command("press 聊天申请");
        shown = screen();
        assertTrue(shown, shown.indexOf("\"聊天申请\"") < shown.indexOf("\"评论\""));
        assertTrue(Ioc.get(DhDB.class).queryFrist(NotifyConversation.class, "code=?", "chat").isTop > 0);
        // A second long press unpins it, and the order goes back to newest first.
        device.command("press 聊天申请");
        shown = screen();
        assertTrue(shown, shown.indexOf("\"评论\"") < shown.indexOf("\"聊天申请\""));
    }

    @Test
    public void aTapOnTheFooterOutsideItsRowsIsIgnored() throws Exception {
        openMessageTab(true);
        String tapped = String.join("\n", device.command("tap botom_line"));
        // The tap's output ends with "ok" and carries no app error, so the tap was handled without
        // an exception.
        assertTrue(tapped, tapped.endsWith("ok") && !tapped.contains("app error"));
        assertTrue(screen(), screen().startsWith("activity net.duohuo.magappx.main.IndexTabActivity"));
    }

    @Test
    public void aChatRequestIsAgreedToFromTheMessagesPage() throws Exception {
        openMessageTab(true);
        device.command("tap 聊天申请");
        device.command("wait");
        String shown = screen();
        assertTrue(shown, shown.startsWith("activity net.duohuo.magappx.chat.activity.ChatApplyActivity"));
        assertTrue(shown, shown.contains("#tv_name \"小李\"") && shown.contains("#tv_content \"想和你聊天\""));

        device.command("tap tv_agree");
        device.command("wait");
        String requests = requests();
        // Agreeing posts the request's id, 61, taken from the seeded data.
        assertTrue(requests, requests.contains("POST /mag/user/v1/UserRelation/applyAgree\n  id=61"));
        shown = screen();
        // After agreeing, the agree button is replaced by the agreed label.
        assertTrue(shown, shown.contains("#tv_agreed \"已同意\"") && !shown.contains("#tv_agree \"同意\""));
    }

    @Test
    public void theFriendsPageListsOfficialAccountsAndFollowedUsersWithTheCounts() throws Exception {
        openMessageTab(true);
        device.command("tap 通讯录");
        device.command("wait");
        String shown = screen();
        assertTrue(shown, shown.contains("#concerned_title \"官方账号\"") && shown.contains("#name \"官方客服\""));
        assertTrue(shown, shown.contains("#concerned_title \"我的好友(1)\"") && shown.contains("#name \"小王\""));
        // The counts of 4 fans and 2 groups come from the searchIndex answer requested below.
        assertTrue(shown, shown.contains("#friend_fans_tv \"4\"") && shown.contains("#friend_group_tv \"2\""));
        assertTrue(requests().contains("GET /mag/user/v1/UserNotify/searchIndex?step=100&p=1"));

        device.command("tap friend_fans");
        device.command("wait");
        shown = screen();
        assertTrue(shown, shown.startsWith("activity net.duohuo.magappx.chat.activity.FansActivity"));
        assertTrue(shown, shown.contains("#navi_title \"粉丝(4)\"") && shown.contains("#friend_fans_name \"粉丝甲\""));
        // The fan list is asked for by the kept user's id, 5.
        assertTrue(requests().contains("GET /mag/user/v1/UserNotify/myFansList?user_id=5&step=20&p=1"));
    }

    @Test
    public void aUserFindsPeopleByAKeyword() throws Exception {
        openMessageTab(true);
        device.command("tap 通讯录");
        device.command("wait");
        device.command("tap friend_search");
        device.command("wait");
        device.command("type friend_search_edit 张");
        device.command("tap 搜索");
        device.command("wait");
        String shown = screen();
        assertTrue(shown, shown.contains("#friend_fans_name \"张三丰\""));
        assertFalse(shown, shown.contains("没有找到相关用户"));
        assertTrue(requests().contains("GET /mag/user/v1/User/userSearch?keyword=张&p=1"));
    }

    @Test
    public void thePlusMenuAddsAFriendAndOffersNoGroupWhereTheSiteLetsNoUserCreateOne() throws Exception {
        openMessageTab(true);
        device.command("tap navi_action");
        String shown = screen();
        // With this data the plus menu lists adding a friend but no create-group entry.
        assertTrue(shown, shown.contains("\"添加好友\"") && !shown.contains("创建群聊"));
        device.command("tap 添加好友");
        device.command("wait");
        assertEquals("activity net.duohuo.magappx.chat.activity.SearchPeopleActivity", device.command("screen").get(0));
    }

    @Test
    public void aGuestTurningToTheFriendsPageOrThePlusMenuIsSentToLogin() throws Exception {
        openMessageTab(false);
        device.command("tap 通讯录");
        device.command("wait");
        assertEquals("activity net.duohuo.magappx.main.login.LoginActivity", device.command("screen").get(0));
        // The guest is sent to login before the friends list is ever requested.
        assertFalse(requests().contains("searchIndex"));
        device.command("back");
        device.command("wait");
        device.command("tap navi_action");
        device.command("wait");
        assertEquals("activity net.duohuo.magappx.main.login.LoginActivity", device.command("screen").get(0));
    }
    @Test
    public void aGuestLoggingInFromTheFriendsPageLandsOnItAndALogoutEmptiesIt() throws Exception {
        openMessageTab(false);
        device.command("tap 通讯录");
        device.command("wait");
        device.command("type name tester");
        device.command("type password secret");
        // Logging in from the redirect returns to the index with the friends page loaded.
        device.command("tap login");
        device.command("wait");
        String shown = screen();
        assertTrue(shown, shown.startsWith("activity net.duohuo.magappx.main.IndexTabActivity"));
        assertTrue(shown, shown.contains("#name \"小王\"") && shown.contains("#friend_fans_tv \"4\""));

        device.command("open magapp://setting");
        device.command("wait");
        device.command("tap logout");
        device.command("tap 确定");
        device.command("wait");
        shown = screen();
        assertTrue(shown, shown.startsWith("activity net.duohuo.magappx.main.IndexTabActivity"));
        // back on the messages page, the friends are gone
        assertTrue(shown, shown.contains("#conversation_name \"评论\"") && !shown.contains("#name \"小王\""));
        device.command("tap 通讯录");
        device.command("wait");
        // Once logged out, the friends page asks for a login again.
        assertEquals("activity net.duohuo.magappx.main.login.LoginActivity", device.command("screen").get(0));
    }
}
