/*
 * Drives the app through a booted DeviceShell with text commands, then asserts on the screen dump
 * and the request log, each joined into one string. Every test first calls boot, which starts from
 * the chat data directory and keeps a login for user 5. Only after that does it open a route or
 * the message tab. Database checks go through Ioc's DhDB: saving a row before a screen opens seeds
 * that screen, and counting rows after a clear shows that the clear reached storage. The tests
 * cover the push history, site letters and their polling, system notices, reminders and visitors,
 * assistants and the service chat.
 */
package net.duohuo.magappx.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URLEncoder;

import host.DeviceConfig;
import host.DeviceShell;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.chat.bean.CommunityDbBean;
import net.duohuo.magappx.chat.bean.PushRecordBean;
import net.duohuo.magappx.chat.bean.SystemNotifyDbBean;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.Test;

/** What reaches the user besides chats: pushes, site letters, system notices, reminders, visitors, assistants and the service. */
public class NoticesTest extends DeviceConfig {

    DeviceShell device;

    /**
     * Each test gets a fresh device, so nothing carries over between tests. The user fields only
     * take effect through commit, which must run before the first route so the index opens logged
     * in.
     */
    void boot() throws Exception {
        device = new DeviceShell();
        device.quietMs = 300;
        device.boot(new File("src/test/resources/data/chat"));
        UserPreference user = Ioc.get(UserPreference.class);
        user.userId = 5;
        user.name = "tester";
        user.commit();
    }

    /** The index's message tab with a kept login. */
    void openMessageTab() throws Exception {
        run("open magapp://mainIndex");
        run("tap 消息");
    }

    /**
     * Pairs each command with "wait" so the next screen or requests read sees what the command
     * caused. The polling loops below call "wait" on their own and rely on the clock instead.
     */
    void run(String command) {
        device.command(command);
        device.command("wait");
    }

    /**
     * Joining the lines with newlines lets assertions match a field dump as a substring and
     * compare positions with indexOf.
     */
    String screen() {
        return String.join("\n", device.command("screen"));
    }

    /**
     * POST parameters appear as indented lines under their request line, which is why the send
     * assertions match "\n  uid=91\n  content=...".
     */
    String requests() {
        return String.join("\n", device.command("requests"));
    }

    @Test
    public void thePushesReceivedAreListedAndCleared() throws Exception {
        boot();
        // a push kept in the history as it arrived
        PushRecordBean push = new PushRecordBean();
        push.setTitle("活动提醒");
        push.setText("今晚八点直播");
        push.setLink("");
        push.setTimestamp(System.currentTimeMillis());
        // Saved before the tab opens, so the push record screen finds this row among the stored
        // ones.
        Ioc.get(DhDB.class).save(push);
        openMessageTab();
        run("tap 推送记录");
        String shown = screen();
        assertTrue(shown, shown.contains("#navi_title \"推送记录\"") && shown.contains("#name \"活动提醒\"") && shown.contains("#content \"今晚八点直播\""));

        // Clearing goes through the navigation action menu and a confirmation; the count below
        // checks that the stored table is empty, not just the list on screen.
        run("tap navi_action");
        run("tap 清空推送记录");
        run("tap 确定");
        assertFalse(screen(), screen().contains("活动提醒"));
        assertEquals(0, Ioc.get(DhDB.class).queryAll(PushRecordBean.class).size());
    }

    @Test
    public void aSiteLetterConversationOpensAndALetterIsSent() throws Exception {
        boot();
        openMessageTab();
        run("tap 站内信");
        String shown = screen();
        assertTrue(shown, shown.contains("#navi_title \"站内信\"") && shown.contains("#name \"老张\"") && shown.contains("#content \"周末一起爬山\""));
        run("tap 老张");
        shown = screen();
        assertTrue(shown, shown.startsWith("activity net.duohuo.magappx.chat.activity.LetterChatActivity"));
        assertTrue(shown, shown.contains("#navi_title \"老张\"") && shown.contains("#chat_tv_other \"周末一起爬山\""));
        // Opening the conversation loads page 1 for uid 91, the correspondent the seeded data puts
        // behind this row.
        assertTrue(requests(), requests().contains("GET /mag/user/v1/UserNotify/userMessageList?uid=91&page=1"));
        // the open conversation asks for new letters every five seconds
        for (long end = System.currentTimeMillis() + 5500; System.currentTimeMillis() < end; ) {
            device.command("wait");
        }
        String requests = requests();
        // indexOf and lastIndexOf differ only when "userMessageList" appears at least twice,
        // meaning the first load plus at least one poll within 5.5 seconds.
        assertTrue(requests, requests.indexOf("userMessageList") != requests.lastIndexOf("userMessageList"));

        run("type mail_chat_et 好的，几点？");
        run("tap 发送");
        assertTrue(requests(), requests().contains("POST /mag/user/v1/UserNotify/userMessageSendMsg\n  uid=91\n  content=好的，几点？"));
        // closed, the conversation stops asking
        run("back");
        // split gives one more piece than there are matches, e.g. three list requests give four
        // pieces. Equal counts after another 5.5 seconds mean no request followed the back.
        int asked = requests().split("userMessageList").length;
        for (long end = System.currentTimeMillis() + 5500; System.currentTimeMillis() < end; ) {
            device.command("wait");
        }
        assertEquals(asked, requests().split("userMessageList").length);
    }

    @Test
    public void systemNotificationsArePulledKeptAndCleared() throws Exception {
        boot();
        run("open magapp://systemNotify");
        String shown = screen();
        assertTrue(shown, shown.contains("#name \"系统升级\"") && shown.contains("#content \"今晚十点停机维护\""));
        assertTrue(requests().contains("GET /mag/user/v3/UserNotify/notifyList"));
        // The pulled notice is also stored locally, as one row.
        assertEquals(1, Ioc.get(DhDB.class).queryAll(SystemNotifyDbBean.class).size());

        run("tap navi_action");
        run("tap panel_clearNotify");
        run("tap 确定");
        assertFalse(screen(), screen().contains("系统升级"));
        assertEquals(0, Ioc.get(DhDB.class).queryAll(SystemNotifyDbBean.class).size());
    }

    @Test
    public void theRemindersAndTheRecentVisitorsAreListed() throws Exception {
        boot();
        run("open magapp://systemRemind");
        String shown = screen();
        assertTrue(shown, shown.contains("#navi_title \"提醒\"") && shown.contains("#name \"小王\"") && shown.contains("#content \"评论了你的帖子\""));
        run("open magapp://visitorlist");
        shown = screen();
        assertTrue(shown, shown.contains("#navi_title \"最近访客\"") && shown.contains("#name \"来访者\"") && shown.contains("#sign \"路过看看\""));
        assertTrue(requests().contains("GET /mag/user/v1/User/listUserVisitor?p=1"));
    }

    @Test
    public void theAssistantsMessagesArePulledAndKeptAndItsHistoryOpensFromItsDetail() throws Exception {
        boot();
        openMessageTab();
        run("tap 社区小助手");
        String shown = screen();
        assertTrue(shown, shown.startsWith("activity net.duohuo.magappx.chat.activity.CommunityAssistantActivity"));
        assertTrue(shown, shown.contains("#navi_title \"社区小助手\"") && shown.contains("#chat_tv_other \"欢迎来到社区\""));
        // last_time=0 is the first pull for assistant 3 while nothing is kept for it.
        assertTrue(requests(), requests().contains("GET /mag/operative/v1/assistant/pullAssistantMsg?assistant_id=3&last_time=0"));
        // The pulled message is stored under its assistant's id.
        assertEquals(1, Ioc.get(DhDB.class).queryList(CommunityDbBean.class, "assistant_id = ?", "3").size());
        // an assistant that is no service takes no input
        assertFalse(shown, shown.contains("mail_chat_et"));

        run("tap navi_action");
        shown = screen();
        assertTrue(shown, shown.contains("#title \"社区小助手\"") && shown.contains("#des \"有事找小助手\"") && shown.contains("#go \"进入社区小助手\""));
        run("tap 历史消息");
        shown = screen();
        assertTrue(shown, shown.contains("#navi_title \"历史消息\"") && shown.contains("#chat_tv_other \"去年的活动通知\""));
    }

    @Test
    public void aServiceAssistantTakesTextAndShowsItsMenu() throws Exception {
        boot();
        run("open magapp://mainIndex");
        // The menu JSON is URL-encoded so its quotes, braces and colons travel as a single query
        // parameter of the route.
        String menu = URLEncoder.encode("[{\"name\":\"常见问题\",\"link\":\"magapp://web?url=faq\"}]", "UTF-8");
        // The assistant is opened straight from a route with id 4 and type 2. The menu comes from
        // the encoded parameter, not from the server.
        run("open magapp://assistant?id=4&name=客服&type=2&menu=" + menu);
        String shown = screen();
        assertTrue(shown, shown.contains("TextView \"常见问题\""));
        // the menu's keyboard turns to the input bar
        run("tap leftkeyboard");
        run("type mail_chat_et 怎么开店");
        run("tap 发送");
        String requests = requests();
        assertTrue(requests, requests.contains("POST /mag/user/v1/UserNotify/cmsServiceChat\n  message=怎么开店"));
        // The last pull for assistant 4 comes after the send, so sending is followed by a fresh
        // pull.
        assertTrue(requests, requests.lastIndexOf("pullAssistantMsg?assistant_id=4") > requests.indexOf("cmsServiceChat"));
    }

    @Test
    public void anOfficialAccountOpensTheServiceChatWhichTakesText() throws Exception {
        boot();
        openMessageTab();
        run("tap 通讯录");
        run("tap 官方客服");
        String shown = screen();
        assertTrue(shown, shown.startsWith("activity net.duohuo.magappx.chat.activity.ServiceChatActivity"));
        // oldest first
        assertTrue(shown, shown.indexOf("#chat_tv_me \"我想开店\"") < shown.indexOf("#chat_tv_other \"您好，有什么可以帮您\""));
        run("type mail_chat_et 需要什么材料");
        run("tap 发送");
        assertTrue(requests(), requests().contains("POST /mag/user/v1/UserNotify/cmsServiceChat\n  message=需要什么材料"));
    }
}
