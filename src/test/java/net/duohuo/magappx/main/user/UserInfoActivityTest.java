/*
 * Checks the personal centre for a logged-in user and for a guest. For user 7 the head shows name,
 * coin label and count, level and signature from the user data, and each entry starts its own
 * activity. A guest sees a login prompt in place of the name, and tapping the head starts
 * LoginActivity instead of the profile editor.
 */
package net.duohuo.magappx.main.user;

import static org.junit.Assert.assertTrue;

import host.DeviceConfig;

import org.junit.Test;

/** The personal centre: the user's head with coins and level, and the site's entries. */
public class UserInfoActivityTest extends DeviceConfig {

    @Test
    public void theCentreShowsTheUserAndOpensItsEntries() throws Exception {
        UserDevice device = new UserDevice("user").logIn(7, "tester");
        String shown = device.run("open magapp://userInfo", "wait", "screen");
        assertTrue(shown, shown.contains("TextView #user_name \"tester\""));
        // The coin label and the coin count are separate views, and both are required.
        assertTrue(shown, shown.contains("TextView #coin_name \"金币\"") && shown.contains("TextView #coin_number \"120\""));
        assertTrue(shown, shown.contains("TextView #level_name \"三级\""));
        assertTrue(shown, shown.contains("TextView #signature \"我的签名\""));

        shown = device.run("tap 我的收藏");
        assertTrue(shown, shown.contains("started net.duohuo.magappx.main.user.UserCollectActivity"));
        // back leaves the collection page, and the head then opens the profile editor for a
        // logged-in user.
        shown = device.run("back", "tap userlayout");
        assertTrue(shown, shown.contains("started net.duohuo.magappx.main.user.UserInformationActivity"));
    }

    @Test
    public void aGuestIsAskedToLogIn() throws Exception {
        // No logIn call, so the centre is shown to a guest.
        UserDevice device = new UserDevice("user");
        String shown = device.run("open magapp://userInfo", "wait", "screen");
        assertTrue(shown, shown.contains("TextView #user_name \"点击登录\""));
        shown = device.run("tap userlayout");
        assertTrue(shown, shown.contains("started net.duohuo.magappx.main.login.LoginActivity"));
    }
}
