/*
 * Scripts the privacy screens for a logged-in user through UserDevice. Each choice sends one
 * settings request, and the answers are stored in UserPreference. The black-list tests long-press
 * an entry, confirm the dialog, and check the removal request and that the list keeps running once
 * it is empty.
 */
package net.duohuo.magappx.main.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import host.DeviceConfig;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Privacy: who sees the home page, how far back activity shows, chat applications, the black list. */
public class PrivacySettingActivityTest extends DeviceConfig {

    @Test
    public void aUserChoosesWhoSeesTheHomePageAndTheActivityRecords() throws Exception {
        UserDevice device = new UserDevice("user").logIn(7, "tester");
        // Each tap sends its own setting; the final wait lets the last answer arrive before the
        // checks.
        device.run("open magapp://setting", "tap privacy_settinglayout", "tap fans_see_layout", "tap monthLayout", "tap chat_apply", "wait");

        String requests = device.requests();
        assertTrue(requests, requests.contains("POST /mag/user/v1/user/homePageSetting\n  type=3"));
        assertTrue(requests, requests.contains("POST /mag/user/v1/User/activityRoleSetting\n  type=2"));
        assertTrue(requests, requests.contains("GET /mag/user/v1/user/privacyChatSetting?type=1"));
        UserPreference user = Ioc.get(UserPreference.class);
        // The stored values match the types sent: privacy 3, role 2, and chat applications on.
        assertEquals(3, user.getPrivacy());
        assertEquals(2, user.getRole());
        assertTrue(user.isChat());
    }

    @Test
    public void aBlockedUserIsUnblockedFromTheBlackList() throws Exception {
        UserDevice device = new UserDevice("user").logIn(7, "tester");
        String shown = device.run("open magapp://privacySetting", "tap blacklist_layout", "wait", "screen");
        assertTrue(shown, shown.contains("TextView #name \"捣乱的人\""));

        // A long press, not a tap, asks whether to remove the user.
        shown = device.run("press 捣乱的人", "screen");
        assertTrue(shown, shown.contains("是否把该用户移除黑名单？"));
        device.run("tap 确定", "wait");
        // black_id=30 is the blocked user's id from the list data.
        assertTrue(device.requests(), device.requests().contains("POST /mag/user/v1/User/blackDelete\n  black_id=30"));
        assertEquals("移除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unblockingTheOnlyBlockedUserKeepsTheListRunning() throws Exception {
        UserDevice device = new UserDevice("user").logIn(7, "tester");
        device.run("open magapp://privacySetting", "tap blacklist_layout", "wait", "press 捣乱的人");
        // The fixture's list has one entry, so removing it leaves the list empty, and that must
        // not crash the screen.
        String shown = device.run("tap 确定", "wait", "screen");
        assertFalse(shown, shown.contains("app error"));
    }
}
