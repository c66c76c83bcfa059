/*
 * Opens user home pages on several recorded data sets: a plain user, a merchant, a private user
 * and one with incomplete albums. It checks what each page shows and which requests and screens
 * its buttons lead to. Each test makes its own UserDevice, mostly logged in as user 7. run sends
 * shell commands in order and returns their answers, and requests lists what the app asked the
 * server for. The tests cover the own page, following, tags, albums and a photo screen rebuilt by
 * recreate.
 */
package net.duohuo.magappx.main.user;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import host.DeviceConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** A user's home page: another's (content tabs, follow, chat) and one's own (edit, tags). */
public class UserHomeActivityTest extends DeviceConfig {

    @Test
    public void anotherUsersPageShowsTheirContentAndIsFollowedAndChattedWith() throws Exception {
        UserDevice device = new UserDevice("user").logIn(7, "tester");
        // Only userId is given, so the page is user 20's as seen by user 7.
        String shown = device.run("open magapp://userHome?userId=20", "wait", "screen");
        assertTrue(shown, shown.contains("TextView #name \"邻居\""));
        assertTrue(shown, shown.contains("TextView #follow \"3 粉丝\""));
        // the first tab: their profile, tags and best posts
        assertTrue(shown, shown.contains("TextView \"所在地\"") && shown.contains("TextView \"江边\""));
        assertTrue(shown, shown.contains("TextView #des \"旅行\""));
        assertTrue(shown, shown.contains("\"精华好帖\""));
        shown = device.run("tap 帖子", "wait", "screen");
        assertTrue(shown, shown.contains("\"邻居的帖子\""));
        // Opening the posts tab asks for user 20's first page under config 3.
        assertTrue(device.requests(), device.requests().contains("GET /mag/user/v2/user/userForumOrShowPage?user_id=20&config_id=3&p=1"));

        // Tapping the whole attention row sends fansAdd for user 20 and turns its label to 已关注.
        shown = device.run("tap attention_layout", "wait", "screen");
        assertTrue(device.requests(), device.requests().contains("GET /mag/user/v1/UserRelation/fansAdd?user_id=20"));
        assertTrue(shown, shown.contains("TextView #attention_text \"已关注\""));

        shown = device.run("tap chat_layout");
        assertTrue(shown, shown.contains("started net.duohuo.magappx.openimui.chat.ChatView"));
    }

    @Test
    public void unfollowingAsksHowAndAGuestIsSentToLogIn() throws Exception {
        // No logIn here, so the device starts as a guest.
        UserDevice device = new UserDevice("user");
        String shown = device.run("open magapp://userHome?userId=20", "wait", "tap attention_layout");
        assertTrue(shown, shown.contains("started net.duohuo.magappx.main.login.LoginActivity"));
        assertFalse(device.requests().contains("fansAdd"));

        // once logged in the follow goes on
        device.run("type name tester", "type password secret", "tap login", "wait");
        // After logging in, the follow asked for as a guest is sent without a second tap.
        assertTrue(device.requests(), device.requests().contains("GET /mag/user/v1/UserRelation/fansAdd?user_id=20"));
        shown = device.run("tap attention_layout", "screen");
        assertTrue(shown, shown.contains("确定要取消关注吗"));
        device.run("tap 取消关注并将我从对方关注列表中删除", "wait");
        // Choosing the option that also drops this user from the other's list sends remove_his=1.
        assertTrue(device.requests(), device.requests().contains("GET /mag/user/v1/UserRelation/removeRelation?remove_his=1&user_id=20"));
        assertTrue(device.screen(), device.screen().contains("TextView #attention_text \"关注\""));
    }

    @Test
    public void ownPageOffersEditingInsteadOfFollowing() throws Exception {
        UserDevice device = new UserDevice("user").logIn(20, "邻居");
        // No userId is in the URL, so the page opened is the logged-in user 20's own.
        String shown = device.run("open magapp://userHome", "wait", "screen");
        assertTrue(shown, shown.contains("TextView #navi_title \"我的主页\""));
        assertFalse(shown, shown.contains("#attention_layout"));
        shown = device.run("tap 我的标签", "wait", "tap 摄影", "tap 保存", "wait", "screen");
        // The newly picked tag 摄影 comes before the existing 旅行, joined by two spaces.
        assertTrue(shown, shown.contains("TextView #des \"摄影  旅行\""));
        shown = device.run("tap edit");
        assertTrue(shown, shown.contains("started net.duohuo.magappx.main.user.UserInformationActivity"));
    }

    @Test
    public void aMerchantsPageShowsItsDetailsAndIsFollowed() throws Exception {
        // The user-business data set makes user 40 a merchant page, with its own follow row
        // guanzhu_layout.
        UserDevice device = new UserDevice("user-business").logIn(7, "tester");
        String shown = device.run("open magapp://userHome?userId=40", "wait", "screen");
        assertTrue(shown, shown.contains("TextView #navi_title \"商家主页\""));
        assertTrue(shown, shown.contains("\"商家详情\"") && shown.contains("\"商家动态\""));

        shown = device.run("tap guanzhu_layout", "wait", "screen");
        assertTrue(device.requests(), device.requests().contains("GET /mag/user/v1/UserRelation/fansAdd?user_id=40"));
        assertTrue(shown, shown.contains("\"已关注\""));
        device.run("tap 商家动态", "wait");
        // The merchant tab asks for user 40's activity of type 1.
        assertTrue(device.requests(), device.requests().contains("GET /mag/user/v1/User/userActivityPage?user_id=40&type=1&p=1"));
    }

    @Test
    public void anAlbumPhotoOpensFullScreenWithItsText() throws Exception {
        UserDevice device = new UserDevice("user").logIn(7, "tester");
        // The album URL takes its id as lowercase userid, unlike userHome's userId.
        String shown = device.run("open magapp://userPhotoAlbum?userid=20", "wait", "screen");
        assertTrue(shown, shown.contains("\"今天\""));
        shown = device.run("tap pic", "wait", "screen");
        assertTrue(shown, shown.contains("activity net.duohuo.magappx.main.user.UserPhotoDetailActivity"));
        assertTrue(shown, shown.contains("TextView #content \"江边的照片\""));
        shown = device.run("tap bottom_tv");
        assertTrue(shown, shown.contains("started net.duohuo.magappx.main.user.UserHomeActivity"));
    }

    @Test
    public void aPhotoOpensThoughAnotherAlbumHasNone() throws Exception {
        // In user-incomplete another album has no photos, but opening this album's photo must
        // still give no app error.
        UserDevice device = new UserDevice("user-incomplete").logIn(7, "tester");
        String shown = device.run("open magapp://userPhotoAlbum?userid=20", "wait", "tap pic", "wait", "screen");
        assertFalse(shown, shown.contains("app error"));
        assertTrue(shown, shown.contains("TextView #content \"江边的照片\""));
    }

    @Test
    public void anOpenPhotoStaysWhenItsScreenIsMadeAgain() throws Exception {
        UserDevice device = new UserDevice("user").logIn(7, "tester");
        device.run("open magapp://userPhotoAlbum?userid=20", "wait", "tap pic", "wait");
        Intent photo = device.shell.activity().getIntent();
        // A second screen is built by Robolectric from the same intent, outside the shell, and set
        // up fully before being recreated.
        ActivityController<UserPhotoDetailActivity> screen = Robolectric.buildActivity(UserPhotoDetailActivity.class, photo).setup();
        screen.recreate();
        // Idling lets work posted during recreate run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // The first fragment of the rebuilt screen must still be added.
        assertTrue(screen.get().getSupportFragmentManager().getFragments().get(0).isAdded());
    }

    @Test
    public void aHiddenPageShowsWhyAndChatNeedsTheirLeave() throws Exception {
        UserDevice device = new UserDevice("user-private").logIn(7, "tester");
        String shown = device.run("open magapp://userHome?userId=21", "wait", "screen");
        // User 21 hides the page from others, yet the follow state and the gift row still show.
        assertTrue(shown, shown.contains("TextView #privacy_des \"ta设置了主页仅自己可见\""));
        assertTrue(shown, shown.contains("TextView #attention_text \"已关注\""));
        assertTrue(shown, shown.contains("#gift_layout"));
        shown = device.run("tap chat_layout", "screen");
        assertTrue(shown, shown.contains("TextView #dialog_msg \"ta只接收好友的私信\""));
        // Chat is refused with this friends-only dialog, and no ChatView is started.
        assertFalse(shown, shown.contains("ChatView"));
    }
}
