/*
 * Every test keeps a login for user 5, opens the index first (which signs the IM in) and then
 * routes to a group screen. Results are read from the screen dump, the activity in front, the
 * request log and the latest toast. The chat data directory answers normally, chat-member gives
 * empty lists, and chat-refused makes the server refuse, so each test's data choice sets which
 * branch is exercised.
 */
package net.duohuo.magappx.chat.activity.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import host.DeviceConfig;
import host.DeviceShell;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The group list, a group under review, joining a chat room's group and creating one. */
public class GroupScreensTest extends DeviceConfig {

    DeviceShell device;

    void open(String url) throws Exception {
        open("src/test/resources/data/chat", url);
    }

    /** A kept login (the index signs the IM in), then the route. */
    void open(String data, String url) throws Exception {
        device = new DeviceShell();
        device.quietMs = 300;
        device.boot(new File(data));
        UserPreference user = Ioc.get(UserPreference.class);
        user.userId = 5;
        user.name = "tester";
        user.commit();
        // The index is opened and waited on before the route, so the IM sign-in it starts has run
        // before any group screen needs it.
        device.command("open magapp://mainIndex");
        device.command("wait");
        run("open " + url);
    }

    void run(String command) {
        device.command(command);
        device.command("wait");
    }

    String screen() {
        return String.join("\n", device.command("screen"));
    }

    /**
     * The first line of the screen dump is "activity <class>", naming the activity in front.
     */
    String top() {
        return device.command("screen").get(0);
    }

    String requests() {
        return String.join("\n", device.command("requests"));
    }

    @Test
    public void theGroupListOpensAJoinedGroupsChatAndAGroupUnderReviewIsEdited() throws Exception {
        open("magapp://groupChatlist");
        String shown = screen();
        assertTrue(shown, shown.contains("#group_name \"茶友群\"") && shown.contains("#group_name \"待审群\""));
        run("tap 茶友群");
        // A joined group opens the IM chat view rather than a group info page.
        assertEquals("activity net.duohuo.magappx.openimui.chat.ChatView", top());
        assertTrue(screen(), screen().contains("#navi_title \"茶友群\""));
        run("back");

        // a group with no IM group yet is still under review
        run("tap 待审群");
        shown = screen();
        assertTrue(shown, shown.startsWith("activity net.duohuo.magappx.chat.activity.group.GroupInfoCheckActivity"));
        assertTrue(shown, shown.contains("#group_des \"等待审核\""));
        // Group 12 is the one under review, and its review data is fetched by id.
        assertTrue(requests().contains("GET /mag/easemob/ChatGroups/getChatGroupAudit?id=12"));
        run("tap 编辑");
        assertTrue(screen(), screen().contains("#navi_title \"修改群资料\""));
        // nothing changed: nothing is sent
        run("tap 提交");
        // A submit with nothing changed sends no edit request.
        assertFalse(requests().contains("editOrCreateChatGroup"));
        run("type group_name 组");
        run("tap 提交");
        // Typing appends to the loaded name, giving the new name in the request. pic and des are
        // carried over from the loaded data.
        assertTrue(requests(), requests().contains("GET /mag/easemob/ChatGroups/editOrCreateChatGroup?id=12&pic=p1&name=待审群组&des=等待审核"));
        shown = screen();
        assertTrue(shown, shown.startsWith("activity net.duohuo.magappx.chat.activity.SendApplyActivity"));
        assertTrue(shown, shown.contains("#content \"修改群资料申请已发送\""));
        // the review page closed on the update: done goes back to the list
        run("tap 完成");
        // Done finishes the apply screen; the review page already closed when the edit went out,
        // so the group list is what remains.
        assertEquals("activity net.duohuo.magappx.chat.activity.group.GroupListActivity", top());
    }

    @Test
    public void aGroupEditIsSentWhenItsDataFailedToLoad() throws Exception {
        // In chat-refused, loading group 12 fails, yet the typed name is still sent and the apply
        // screen still opens.
        open("src/test/resources/data/chat-refused", "magapp://groupchatedit?id=12");
        run("type group_name 茶友群");
        run("tap 提交");
        assertTrue(requests(), requests().contains("editOrCreateChatGroup?id=12&") && requests().contains("name=茶友群"));
        assertEquals("activity net.duohuo.magappx.chat.activity.SendApplyActivity", top());
    }

    @Test
    public void theCreationOfAGroupUnderReviewIsCancelled() throws Exception {
        open("magapp://groupInfoCheck?id=12");
        run("tap 取消创建");
        run("tap 确定");
        assertTrue(requests(), requests().contains("GET /mag/easemob/ChatGroups/removeChatGroup?id=12"));
        // Removing the group leaves the index in front.
        assertEquals("activity net.duohuo.magappx.main.IndexTabActivity", top());
    }

    @Test
    public void aUserAppliesToJoinTheGroupOfAChatRoom() throws Exception {
        open("magapp://chatRoomlist");
        String shown = screen();
        assertTrue(shown, shown.contains("#name \"夜聊室\"") && shown.contains("#sign \"夜猫子的聊天室\""));
        run("tap 夜聊室");
        shown = screen();
        assertTrue(shown, shown.startsWith("activity net.duohuo.magappx.chat.activity.group.GroupChatHomePageActivity"));
        assertTrue(shown, shown.contains("#group_name \"夜聊室\""));
        assertTrue(requests().contains("GET /mag/easemob/ChatGroups/chatGroupInfo?id=13"));

        run("tap 申请加入群聊");
        // The limit of 10 and the 2 already applied come from the group's data.
        assertTrue(screen(), screen().contains("#tips \"您一共可以加入10个群组，当前已申请加入2个\""));
        // an empty reason is refused before anything is sent
        run("tap 发送");
        assertFalse(requests().contains("userApply"));
        run("type content 想一起聊天");
        run("tap 发送");
        assertTrue(requests(), requests().contains("POST /mag/easemob/ChatGroups/userApply\n  id=13\n  reason=想一起聊天"));
        assertTrue(screen(), screen().contains("#content \"入群申请已发送\""));
        // done closes the application and the group's page
        run("tap 完成");
        // Done closes both the application and the group's home page, returning to the chat room
        // list.
        assertEquals("activity net.duohuo.magappx.chat.activity.group.ChatRoomListActivity", top());
    }

    @Test
    public void aGroupIsNotAppliedForWithoutItsHeadPicture() throws Exception {
        open("magapp://groupChatCreate?createMax=5&groupsCount=1");
        // Both numbers in the tip come from the route's createMax=5 and groupsCount=1.
        assertTrue(screen(), screen().contains("#tips \"每人最多可创建5个群聊，你已创建1个\""));
        run("type et_group_name 茶友群");
        // The counter shows the three characters typed against a limit of 15.
        assertTrue(screen(), screen().contains("#tv_group_name_number \"3/15\""));
        run("tap 提交申请");
        // Without a head picture no create request goes out, and the create screen stays.
        assertFalse(requests().contains("createChatGroup"));
        assertEquals("activity net.duohuo.magappx.chat.activity.group.CreateGroupActivity", top());
    }
    @Test
    public void aPlainMemberSeesTheMembersWithNoWayToMuteOrRemoveThem() throws Exception {
        open("magapp://groupMember?groupid=100");
        String shown = screen();
        assertTrue(shown, shown.contains("#navi_title \"群成员\"") && shown.contains("#name \"茶友甲\"") && shown.contains("#name \"tester (群主)\""));
        assertTrue(requests().contains("GET /mag/easemob/ChatGroups/pageChatGroupUserv2?groupid=100&p=1"));
        // Swiping the row reveals neither the remove nor the mute action for this user.
        run("swipe left swipe_menu_layout");
        assertFalse(screen(), screen().contains("移出群聊") || screen().contains("禁言"));
    }
    @Test
    public void emptyGroupListsSayWhatIsMissing() throws Exception {
        open("src/test/resources/data/chat-member", "magapp://groupChatlist");
        assertTrue(screen(), screen().contains("#list_empty_text \"暂无加入的群聊\""));
        run("open magapp://groupchatapplylist?groupId=9");
        assertTrue(screen(), screen().contains("#list_empty_text \"暂无入群申请\""));
        run("open magapp://groupBlack?groupId=100");
        assertTrue(screen(), screen().contains("#list_empty_text \"暂无禁言用户\""));
    }

    @Test
    public void refusedRequestsSayWhyAndKeepTheScreen() throws Exception {
        // The limits are passed in the route. With chat-refused, the server's refusal reason is
        // shown as a toast and the apply screen stays open.
        open("src/test/resources/data/chat-refused", "magapp://groupAddApply?id=13&userCanJoinMax=10&joinGroupCount=2");
        run("type content 想一起聊天");
        run("tap 发送");
        assertEquals("你已申请过该群", ShadowToast.getTextOfLatestToast());
        assertEquals("activity net.duohuo.magappx.chat.activity.group.GroupAddApplyActivity", top());

        run("open magapp://announcementEdit?group_id=100&group_announcement=周末茶会");
        run("tap 完成");
        run("tap 确定");
        // A refused publish shows its own failure toast and keeps the announcement editor open.
        assertEquals("发布失败，请重试", ShadowToast.getTextOfLatestToast());
        assertEquals("activity net.duohuo.magappx.chat.activity.group.GroupAnnouncementEditActivity", top());
    }
}
