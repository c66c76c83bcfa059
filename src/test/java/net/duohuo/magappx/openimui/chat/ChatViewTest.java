/*
 * Exercises the one-to-one and group chat window on a booted device shell. Each test boots the
 * chat data set and stores a logged-in user so the index signs the IM in. It then opens the chat
 * route, drives taps and typing, and checks both the rendered screen text and the messages the IM
 * conversation kept. The helpers share the device field, so boot must run before openChat, screen
 * or any command. Where a step needs a grid cell or a touch held over time, views are looked up
 * directly in the window views instead of through shell commands.
 */
package net.duohuo.magappx.openimui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;

import com.alibaba.mobileim.conversation.YWMessage;

import java.awt.image.BufferedImage;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import host.DeviceConfig;
import host.DeviceShell;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.openimui.AlichatHelper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The chat window with a contact: each kind of message shows in the window and joins the IM conversation. */
public class ChatViewTest extends DeviceConfig {

    /**
     * Set by boot in each test; every helper reads it, so none of them can run before boot.
     */
    DeviceShell device;

    @After
    public void tearDown() {
        // The place test sets this property to give the device a location; clearing it after every
        // test keeps that place out of the tests that run later.
        System.clearProperty("baidu.location");
    }

    void boot() throws Exception {
        device = new DeviceShell();
        device.quietMs = 300;
        device.boot(new File("src/test/resources/data/chat"));
    }

    /** A kept login: the index signs the IM in, then the chat with the contact opens. */
    void openChat(String contact, String extra) throws Exception {
        // User id 5 matches the author id magapp5 that the sent messages are expected to carry.
        UserPreference user = Ioc.get(UserPreference.class);
        user.userId = 5;
        user.name = "tester";
        user.commit();
        device.command("open magapp://mainIndex");
        device.command("wait");
        // extra is appended as it is, so it must begin with & and be encoded already, as the goods
        // test does with URLEncoder.
        device.command("open magapp://chat?id=" + contact + "&name=小王" + extra);
        device.command("wait");
    }

    String screen() {
        return String.join("\n", device.command("screen"));
    }

    /** The kept messages of the conversation with the contact. */
    List<YWMessage> conversation(String contact) {
        // Reads back at most 20 messages; the tests rely on oldest-first order, index 0 being the
        // first message sent.
        return AlichatHelper.getInstance().getImCore().getConversationService().getConversationByUserId(contact).getMessageLoader().loadMessage(20, null);
    }

    /** The view with that id in the window in front. */
    static View shown(int id) {
        // Walks the window roots from last to first, so a panel or dialog added on top wins over a
        // view with the same id underneath; hidden views are skipped by the isShown check.
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = roots.get(i).findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        // Throwing instead of returning null makes a missing view fail the test at the lookup,
        // with the id in the message.
        throw new AssertionError("no view shown with id " + id);
    }

    static void clickItem(int listId, int position) {
        View view = shown(listId);
        // the face panel holds its grid
        AdapterView<?> list = (AdapterView<?>) (view instanceof AdapterView ? view : ((ViewGroup) view).getChildAt(0));
        // The position doubles as the item id; getChildAt counts only the children on screen, so
        // the position matches the item only while the list is scrolled to its top.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    @Test
    public void textAndAFaceAreSentToTheContact() throws Exception {
        boot();
        openChat("magapp7", "");
        // The first line of the screen answer names the activity in front.
        assertEquals("activity net.duohuo.magappx.openimui.chat.ChatView", device.command("screen").get(0));
        device.command("type chat_input_frame 你好");
        // The text goes before the face panel opens, so the conversation holds two messages in
        // that order.
        device.command("tap chat_bottom_send");
        device.command("tap chat_face");
        // the first face of the panel, then send
        clickItem(R.id.facelayout, 0);
        device.command("tap chat_bottom_send");
        device.command("wait");

        String shown = screen();
        assertTrue(shown, shown.contains("#chat_tv_me \"你好\""));
        List<YWMessage> sent = conversation("magapp7");
        assertEquals(2, sent.size());
        assertEquals("你好", sent.get(0).getMessageBody().getContent());
        // A face is sent as text wrapped in {: and :}, and the regex checks only that shape, not
        // which face it is.
        assertTrue(sent.get(1).getMessageBody().getContent(), sent.get(1).getMessageBody().getContent().matches("\\{:.+:\\}"));
        assertEquals("magapp5", sent.get(1).getAuthorUserId());
    }

    @Test
    public void aPictureFromTheAlbumAVoiceNoteAndAPlaceAreSent() throws Exception {
        boot();
        // A real 40x30 JPEG is written so the gallery holds a decodable picture.
        File photo = File.createTempFile("photo", ".jpg");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // the device's gallery holds one picture
        String path = device.command("photo " + photo).get(0).substring("in the gallery: ".length());
        // Set before the chat opens; the last field is the address the place screen must later
        // show and the place bubble must repeat.
        System.setProperty("baidu.location", "30.5,114.3,洪山区珞喻路");
        openChat("magapp8", "");

        device.command("tap chat_more");
        device.command("tap 图片");
        assertEquals("activity net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity", device.command("screen").get(0));
        // the first cell takes a photo, the second is the picture
        clickItem(R.id.pic_pick_grid, 1);
        device.command("wait");
        assertTrue(screen(), screen().contains("#chat_pic_me"));

        // a voice note held for two seconds
        device.command("tap chat_bottom_voice");
        View recorder = shown(R.id.chat_btn_recorder);
        // Both events share the same down time so they form one gesture; the up event is stamped
        // after the wait, giving a hold of about two seconds.
        long down = SystemClock.uptimeMillis();
        recorder.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Raised to 2000 for this one wait so the hold lasts long enough, then set back to 300 so
        // later waits stay short.
        device.quietMs = 2000;
        device.command("wait");
        recorder.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        device.quietMs = 300;
        device.command("tap chat_bottom_type");

        device.command("tap chat_more");
        device.command("tap 位置");
        device.command("wait");
        assertTrue(screen(), screen().contains("#address \"洪山区珞喻路\""));
        device.command("tap 发送");
        device.command("wait");

        String shown = screen();
        assertTrue(shown, shown.startsWith("activity net.duohuo.magappx.openimui.chat.ChatView"));
        assertTrue(shown, shown.contains("#chat_tv_me \"[位置] 洪山区珞喻路\""));
        List<YWMessage> sent = conversation("magapp8");
        assertEquals(3, sent.size());
        assertEquals(1, sent.get(0).getSubType());
        assertEquals(path, sent.get(0).getMessageBody().getContent());
        assertEquals(2, sent.get(1).getSubType());
        // A hold of about two seconds must give a play time of at least 2, and the player below
        // must report at least 2000 ms.
        assertTrue(sent.get(1).getPlayTime() >= 2);
        // its bubble shows its length and plays it when tapped
        final List<MediaPlayer> players = new ArrayList<MediaPlayer>();
        // Every MediaPlayer created from here on is collected, so the count after the tap shows
        // the bubble made exactly one player.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // The voice bubble is found by its label, the play time followed by a double quote.
        device.command("tap " + sent.get(1).getPlayTime() + "\"");
        assertEquals(1, players.size());
        assertTrue(players.get(0).isPlaying());
        assertTrue(players.get(0).getDuration() >= 2000);
        CustomMessageBody place = CustomMessageBody.unpack(sent.get(2).getMessageBody().getContent());
        assertEquals("location", place.getType());
    }

    @Test
    public void theGoodsAMallPageHandsOverIsSentAsACard() throws Exception {
        // The goods JSON is URL-encoded into the route so its quotes, braces and colons stay one
        // query value; its linkurl must come back as the card's toChatUrl.
        String goods = "{\"title\":\"手工茶具\",\"price\":\"99\",\"cover\":\"\",\"linkurl\":\"magapp://web?url=goods\"}";
        boot();
        openChat("magapp9", "&goods=" + URLEncoder.encode(goods, "UTF-8"));
        device.command("tap send_goods");
        device.command("wait");

        String shown = screen();
        assertTrue(shown, shown.contains("#chat_tv_me \"手工茶具\""));
        List<YWMessage> sent = conversation("magapp9");
        assertEquals(1, sent.size());
        CustomMessageBody card = CustomMessageBody.unpack(sent.get(0).getMessageBody().getContent());
        assertEquals("share", card.getType());
        assertEquals("magapp://web?url=goods", card.getString("toChatUrl"));
    }
    @Test
    public void theContactsPanelClearsTheConversationAndPutsTheContactOnTheBlackList() throws Exception {
        boot();
        openChat("magapp10", "");
        device.command("type chat_input_frame 在吗");
        device.command("tap chat_bottom_send");
        // The second navigation action opens the contact's panel, and each of its actions is
        // confirmed in a dialog before it runs.
        device.command("tap navi_action_second");
        device.command("tap 清空消息");
        device.command("tap 确定");
        device.command("wait");
        assertEquals(0, conversation("magapp10").size());
        assertTrue(screen(), !screen().contains("在吗"));

        device.command("tap navi_action_second");
        device.command("tap 加入黑名单");
        device.command("tap 确定");
        device.command("wait");
        String requests = String.join("\n", device.command("requests"));
        // The request log shows a POST as its request line followed by its form fields, indented;
        // the contact magapp10 goes out as black_id 10.
        assertTrue(requests, requests.contains("POST /mag/user/v1/User/blackAdd\n  black_id=10"));
    }

    @Test
    public void anAtInAGroupChatPicksTheMemberToMention() throws Exception {
        boot();
        // The group flag rides in the id argument, giving id=101&group=true; 101 is the tribe id
        // read back below.
        openChat("101&group=true", "");
        // Typing @ alone opens the member picker, and picking a member writes the mention, with a
        // trailing space, back into the input.
        device.command("type chat_input_frame @");
        device.command("wait");
        assertEquals("activity net.duohuo.magappx.chat.activity.group.AtGroupMemberListActivity", device.command("screen").get(0));
        device.command("tap 茶友甲");
        device.command("wait");
        assertTrue(screen(), screen().contains("#chat_input_frame \"@茶友甲 \""));
        device.command("tap chat_bottom_send");
        device.command("wait");
        // Group messages live in the tribe conversation, not in the per-contact one that
        // conversation() reads.
        List<YWMessage> sent = AlichatHelper.getInstance().getImCore().getConversationService().getTribeConversation(101).getMessageLoader().loadMessage(20, null);
        assertEquals(1, sent.size());
        assertEquals("@茶友甲 ", sent.get(0).getMessageBody().getContent());
    }
    @Test
    public void aLoginSignsTheUserInToTheImSoTheirChatsOpen() throws Exception {
        // Unlike openChat, no user is stored first; the login form must sign in the same user,
        // which the author id magapp5 checks.
        boot();
        device.command("open magapp://login");
        device.command("type name tester");
        device.command("type password secret");
        device.command("tap login");
        device.command("wait");
        device.command("open magapp://chat?id=magapp11&name=小王");
        device.command("wait");
        assertEquals("activity net.duohuo.magappx.openimui.chat.ChatView", device.command("screen").get(0));
        device.command("type chat_input_frame 登录后");
        device.command("tap chat_bottom_send");
        assertEquals("magapp5", conversation("magapp11").get(0).getAuthorUserId());
    }
}
