/*
 * Walks a group chat's detail and the screens it opens on a booted device shell. Each test stores
 * a logged-in user and opens the index so the IM signs in. It then follows a route into the chat
 * or the detail and checks the screen text and the request log the shell keeps. The data folder
 * sets the role and the server's answers: the plain chat set for the owner, chat-member for a
 * plain member, chat-refused for a refused dissolution. Routes and some form fields name the group
 * as 100, while most ChatGroups calls send id 9.
 */
package net.duohuo.magappx.openimui.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.mobileim.conversation.YWMessage;

import java.io.File;
import java.net.URLEncoder;
import java.util.List;

import host.DeviceConfig;
import host.DeviceShell;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.openimui.AlichatHelper;
import net.duohuo.magappx.openimui.chat.CustomMessageBody;
import net.duohuo.magappx.video.videorecord.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A group chat's detail and the screens it leads to, as the group's owner (or a member) works them; a share sent to a group. */
public class GroupDetailTest extends DeviceConfig {

    /**
     * Created by open, so every test must call open or openAsOwner before any other helper.
     */
    DeviceShell device;

    /** A kept login (the index signs the IM in), then the route. */
    void open(String data, String url) throws Exception {
        device = new DeviceShell();
        device.quietMs = 300;
        device.boot(new File(data));
        // The user is stored after boot and before the index opens, so the index finds a kept
        // login when it starts.
        UserPreference user = Ioc.get(UserPreference.class);
        user.userId = 5;
        user.name = "tester";
        user.commit();
        device.command("open magapp://mainIndex");
        device.command("wait");
        // The route opens only after the index has settled, so the IM is signed in when the chat
        // or detail loads.
        device.command("open " + url);
        device.command("wait");
    }

    void openAsOwner(String url) throws Exception {
        // The owner view comes from the chat data set; open with another folder gives a member or
        // a refusing server.
        open("src/test/resources/data/chat", url);
    }

    /**
     * Pairs a command with a wait so the next screen or request is in place before the test reads
     * it; it returns the command's own answer, not the wait's.
     */
    List<String> run(String command) {
        List<String> answer = device.command(command);
        device.command("wait");
        return answer;
    }

    String screen() {
        return String.join("\n", device.command("screen"));
    }

    /**
     * The whole log is returned, so a contains check passes if the call was made at any point in
     * the test, not only last.
     */
    String requests() {
        return String.join("\n", device.command("requests"));
    }

    @Test
    public void theOwnerOpensTheDetailFromTheGroupsChatAndRemovesAMember() throws Exception {
        openAsOwner("magapp://chat?id=100&group=true&name=茶友群");
        // the chat shows the group's announcement
        assertTrue(screen(), screen().contains("#group_announcement_content \"周末茶会\""));
        run("tap navi_action_second");
        String shown = screen();
        assertTrue(shown, shown.startsWith("activity net.duohuo.magappx.openimui.group.GroupDetailActivity"));
        assertTrue(shown, shown.contains("#group_members \"12\"") && shown.contains("#group_announcement \"周末茶会\""));
        // the owner manages the group, sees the waiting applications and may dissolve it
        assertTrue(shown, shown.contains("\"群管理\"") && shown.contains("#add_group_number \"2\"") && shown.contains("#dissolution_group \"解散该群\""));

        run("tap group_member_layout");
        shown = screen();
        assertTrue(shown, shown.contains("#navi_title \"成员(12)\"") && shown.contains("#name \"茶友甲\"") && shown.contains("#name \"tester (群主)\""));
        // The swipe opens the first row's hidden actions; the confirmation that follows names the
        // member to be removed.
        run("swipe left swipe_menu_layout");
        run("tap 移出群聊");
        assertTrue(screen(), screen().contains("确认将用户\"茶友甲\"移出群聊么？"));
        run("tap 确定");
        // Removal is a GET with group id 9 and member 71 in the query, and the member's name must
        // be gone from the list afterwards.
        assertTrue(requests(), requests().contains("GET /mag/easemob/ChatGroups/removeGroupsUser?id=9&user_id=71"));
        assertFalse(screen(), screen().contains("茶友甲"));
    }

    @Test
    public void theOwnerLetsAMutedMemberSpeakAgainFromTheBlackList() throws Exception {
        openAsOwner("magapp://groupchatdetail?chatterid=100");
        run("tap group_member_layout");
        run("tap 黑名单");
        String shown = screen();
        // The title counts the muted members, and it must drop from 1 to 0 once the member can
        // speak again.
        assertTrue(shown, shown.contains("#navi_title \"小黑屋(1)\"") && shown.contains("#name \"话多丁\""));
        run("swipe left swipe_menu_layout");
        run("tap 取消禁言");
        run("tap 确定");
        // Unmuting posts the chatter id 100 as groupid, not the id 9 the other ChatGroups calls
        // use.
        assertTrue(requests(), requests().contains("POST /mag/easemob/ChatGroups/deleteBlocksUser\n  groupid=100\n  user_id=73"));
        assertTrue(screen(), screen().contains("#navi_title \"小黑屋(0)\"") && !screen().contains("话多丁"));
    }

    @Test
    public void theOwnerAddsAndRemovesManagersAndTurnsOffJoinAudit() throws Exception {
        openAsOwner("magapp://groupchatdetail?chatterid=100");
        run("tap 群管理");
        run("tap 设置管理员");
        String shown = screen();
        assertTrue(shown, shown.contains("#name \"tester\"") && shown.contains("#manager \"管理员（1/10)\"") && shown.contains("#name \"管理员乙\""));

        run("tap 添加管理员");
        assertTrue(screen(), screen().contains("#navi_title \"添加管理员\""));
        run("tap 茶友甲");
        // The log keeps field order, so adding is matched with user_id first and removing with id
        // first.
        assertTrue(requests(), requests().contains("POST /mag/easemob/ChatGroups/addGroupsManager\n  user_id=71\n  id=9"));
        // Picking a member returns to the manager list rather than staying on the add screen.
        assertTrue(screen(), screen().startsWith("activity net.duohuo.magappx.chat.activity.group.SetManagerActivity"));

        run("swipe left swipe_menu_layout");
        run("tap 取消管理员");
        assertTrue(requests(), requests().contains("POST /mag/easemob/ChatGroups/removeGroupsManager\n  id=9\n  user_id=72"));
        assertTrue(screen(), screen().contains("#manager \"管理员（0/10)\""));

        run("back");
        run("tap apply_toggle");
        // Back first leaves the manager list, so the audit switch is tapped on the management
        // screen; turning audit off posts status -1.
        assertTrue(requests(), requests().contains("POST /mag/easemob/ChatGroups/updateGroupsAuditStatus\n  id=9\n  status=-1"));
    }

    @Test
    public void theOwnerEditsTheAnnouncementAndTheChatShowsTheNewOne() throws Exception {
        openAsOwner("magapp://chat?id=100&group=true&name=茶友群");
        run("tap navi_action_second");
        run("tap group_announcement_layout");
        String shown = screen();
        assertTrue(shown, shown.contains("#group_announcement_content \"周末茶会\"") && shown.contains("#group_announcement_time \"昨天\""));
        run("tap 管理");
        // The typed text goes in front of the current one: the published content is the typed
        // prefix followed by the old announcement.
        run("type group_edit_announcement 下午三点，");
        run("tap 完成");
        run("tap 确定");
        assertTrue(requests(), requests().contains("POST /mag/easemob/ChatGroups/publicAnnouncement\n  groupid=100\n  content=下午三点，周末茶会"));
        // the editor, the announcement and the detail close; the chat shows what was published
        shown = screen();
        assertTrue(shown, shown.startsWith("activity net.duohuo.magappx.openimui.chat.ChatView"));
        assertTrue(shown, shown.contains("#group_announcement_content \"下午三点，周末茶会\""));
    }

    @Test
    public void theOwnerAgreesToAJoinApplication() throws Exception {
        openAsOwner("magapp://groupchatdetail?chatterid=100");
        run("tap 入群申请");
        String shown = screen();
        assertTrue(shown, shown.contains("#name \"新人丙\"") && shown.contains("#content \"我也爱喝茶\""));
        run("tap 同意");
        // Agreeing posts only the application's id, 81, and the row's button must change to its
        // agreed label.
        assertTrue(requests(), requests().contains("POST /mag/easemob/ChatGroups/agreedApplyJoinMember\n  id=81"));
        assertTrue(screen(), screen().contains("#tv_agree \"已同意\""));
    }

    @Test
    public void theGroupIsMutedAndPinnedFromItsDetail() throws Exception {
        openAsOwner("magapp://groupchatdetail?chatterid=100");
        // The two switches start with notify on and pin off.
        assertTrue(screen(), screen().contains("#group_notify_tb \"ON\"") && screen().contains("#group_top_chat \"OFF\""));
        run("tap group_notify_tb");
        run("tap group_top_chat");
        // Notify is kept in SharedPreferencesUtil under the chatter id, while pin lives in the IM
        // conversation, so each is read from its own store.
        assertFalse(Ioc.get(SharedPreferencesUtil.class).groupNotify("100"));
        assertTrue(AlichatHelper.getInstance().getImCore().getConversationService().getTribeConversation(100).isTop());
        // The second tap checks that pin toggles back off rather than only switching on.
        run("tap group_top_chat");
        assertFalse(AlichatHelper.getInstance().getImCore().getConversationService().getTribeConversation(100).isTop());
    }

    @Test
    public void theGroupsQRCodeIsShownWithItsName() throws Exception {
        openAsOwner("magapp://groupchatdetail?chatterid=100");
        run("tap 群二维码");
        String shown = screen();
        assertTrue(shown, shown.contains("#navi_title \"群聊二维码\"") && shown.contains("ImageView #pic") && shown.contains("#group_name \"茶友群\""));
    }

    @Test
    public void theOwnerDissolvesTheGroupAndItsChatCloses() throws Exception {
        openAsOwner("magapp://chat?id=100&group=true&name=茶友群");
        run("tap navi_action_second");
        run("tap 解散该群");
        run("tap 确定");
        // Dismissal is a GET keyed by id 9; the main tab activity in front shows both the detail
        // and the chat closed.
        assertTrue(requests(), requests().contains("GET /mag/easemob/ChatGroups/dismissGroups?id=9"));
        assertEquals("activity net.duohuo.magappx.main.IndexTabActivity", device.command("screen").get(0));
    }

    @Test
    public void aRefusedDissolutionSaysSoAndKeepsTheGroup() throws Exception {
        open("src/test/resources/data/chat-refused", "magapp://chat?id=100&group=true&name=茶友群");
        run("tap navi_action_second");
        run("tap 解散该群");
        run("tap 确定");
        // With the refusing data set the failure appears as a toast and the detail stays in front,
        // so the chat beneath it is not closed.
        assertEquals("解散失败", ShadowToast.getTextOfLatestToast());
        assertEquals("activity net.duohuo.magappx.openimui.group.GroupDetailActivity", device.command("screen").get(0));
    }

    @Test
    public void aMemberSeesNoManagementAndQuitsTheGroup() throws Exception {
        open("src/test/resources/data/chat-member", "magapp://chat?id=100&group=true&name=茶友群");
        run("tap navi_action_second");
        String shown = screen();
        assertTrue(shown, shown.contains("#dissolution_group \"退出群聊\""));
        // A plain member's detail has no management entry or application row, and the same button
        // reads as quit instead of dissolve.
        assertFalse(shown, shown.contains("\"群管理\"") || shown.contains("入群申请"));
        run("tap 退出群聊");
        run("tap 确定");
        assertTrue(requests(), requests().contains("GET /mag/easemob/ChatGroups/quitGroups?id=9"));
        assertEquals("activity net.duohuo.magappx.main.IndexTabActivity", device.command("screen").get(0));
    }
    @Test
    public void aShareIsSentAsACardToAJoinedGroup() throws Exception {
        String share = "{\"shareType\":1,\"title\":\"春茶上市\",\"description\":\"新茶尝鲜\",\"pic\":\"\",\"toChatUrl\":\"magapp://showView?id=3\",\"typeText\":\"帖子\"}";
        // The share JSON is URL-encoded into the route so it stays one query value; the list then
        // shows the groups to pick from.
        openAsOwner("magapp://grouplistActivity?shareInfo=" + URLEncoder.encode(share, "UTF-8"));
        assertTrue(screen(), screen().contains("#navi_title \"选择一个群\"") && screen().contains("#group_name \"茶友群\""));
        run("tap 茶友群");
        assertTrue(screen(), screen().contains("#title1 \"春茶上市\""));
        run("tap 发送");
        List<YWMessage> sent = AlichatHelper.getInstance().getImCore().getConversationService().getTribeConversation(100).getMessageLoader().loadMessage(20, null);
        // Only the last message of tribe 100 is unpacked, so any earlier messages in that
        // conversation do not affect the check.
        CustomMessageBody card = CustomMessageBody.unpack(sent.get(sent.size() - 1).getMessageBody().getContent());
        assertEquals("share", card.getType());
        assertEquals("magapp://showView?id=3", card.getString("toChatUrl"));
        // sent, the list closes
        assertEquals("activity net.duohuo.magappx.main.IndexTabActivity", device.command("screen").get(0));
    }
}
