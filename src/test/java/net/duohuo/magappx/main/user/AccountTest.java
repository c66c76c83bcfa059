/*
 * Each test seeds a user with logIn, or stays a guest, and scripts the settings screens through
 * UserDevice: account security, phone binding, the list of accounts, logging out and the cache. It
 * checks the request log, the stored UserPreference and the screen dump. Some screens are opened
 * straight by their magapp link so that a test needs no path through settings. Refused answers
 * come from the "user-refused" data.
 */
package net.duohuo.magappx.main.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import host.DeviceConfig;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The account in the settings: security (phone, QQ, WeChat), the accounts of this device, logging out, the cache. */
public class AccountTest extends DeviceConfig {

    @Test
    public void aUserWithoutPhoneBindsOneFromAccountSecurity() throws Exception {
        // logIn seeds user 7 named tester with no phone, so security shows the phone as unbound.
        UserDevice device = new UserDevice("user").logIn(7, "tester");
        String shown = device.run("open magapp://setting", "tap account_securitylayout", "screen");
        assertTrue(shown, shown.contains("TextView #name \"tester\""));
        assertTrue(shown, shown.contains("TextView #phone \"未绑定\""));

        shown = device.run("tap change_phone_layout", "screen");
        assertTrue(shown, shown.contains("#navi_title \"绑定手机\""));
        device.run("type phone 13700000000", "tap code_get");
        device.waitFor("s后重新获取");
        // After binding, the phone is stored in the preference and shown on the security screen.
        shown = device.run("type code 5555", "tap change_phone", "wait", "screen");

        assertEquals("绑定手机号成功", ShadowToast.getTextOfLatestToast());
        String requests = device.requests();
        assertTrue(requests, requests.contains("POST /mag/user/v1/User/bindPhoneCode\n  country_code=\n  phone=13700000000"));
        assertTrue(requests, requests.contains("POST /mag/user/v1/User/bindPhone\n  phone=13700000000\n  code=5555"));
        assertEquals("13700000000", Ioc.get(UserPreference.class).getPhone());
        assertTrue(shown, shown.contains("TextView #phone \"13700000000\""));
        // changing the password starts from the bound phone
        shown = device.run("tap change_password_layout", "screen");
        assertTrue(shown, shown.contains("TextView #navi_title \"修改密码\""));
        assertTrue(shown, shown.contains("EditText #phone \"13700000000\""));
    }

    @Test
    public void bindingQqOrWeChatFailsWithoutTheirAppsAndBindsNothing() throws Exception {
        UserDevice device = new UserDevice("user").logIn(7, "tester");
        String shown = device.run("open magapp://accountSecurity", "tap bindqqLayout", "wait");
        assertEquals("QQ授权失败,请重新授权", ShadowToast.getTextOfLatestToast());
        // The failed authorisation closes the bind screen and returns to security.
        assertTrue(shown, shown.contains("closed net.duohuo.magappx.main.login.QQBindActivity"));
        shown = device.run("tap bindwxlayout", "wait");
        assertEquals("微信授权失败,请重新授权", ShadowToast.getTextOfLatestToast());
        assertTrue(shown, shown.contains("closed net.duohuo.magappx.main.login.WxBindActivity"));

        // No path in the log contains "bind" (case-sensitive), and QQ still shows as unbound.
        assertFalse(device.requests(), device.requests().contains("bind"));
        assertTrue(device.screen(), device.screen().contains("TextView #qqstatue \"未绑定\""));
    }

    @Test
    public void aUserAddsAnAccountAndSwitchesToIt() throws Exception {
        UserDevice device = new UserDevice("user").logIn(7, "tester");
        // The avatar row opens the list of accounts from the data, which includes an account named
        // second.
        String shown = device.run("open magapp://setting", "tap avatar_layout", "wait", "screen");
        assertTrue(shown, shown.contains("TextView #name \"second\""));
        // the accounts are one page
        assertTrue(shown, shown.contains("TextView #more_text \"没有更多了\""));

        device.run("tap 添加", "type name third", "type password pw3");
        shown = device.run("tap login", "wait");
        assertTrue(shown, shown.contains("closed net.duohuo.magappx.main.login.AddAccountLoginActivity"));
        String requests = device.requests();
        assertTrue(requests, requests.contains("POST /mag/user/v1/User/addChildAccount\n  account=third\n  password=pw3"));
        // Splitting the log on a path yields one more piece than the path occurs: "a X b X c"
        // gives 3 pieces, so 2 occurrences. The list must be fetched once when opened and again
        // after the add.
        assertEquals(2, requests.split("GET /mag/user/v1/User/listAccount").length - 1);

        shown = device.run("tap second", "wait");
        // id=11 is the second account's id; switching replaces the stored user with its id and
        // head and closes the list.
        assertTrue(device.requests(), device.requests().contains("POST /mag/user/v1/User/childAccountLogin\n  id=11"));
        assertTrue(shown, shown.contains("closed net.duohuo.magappx.main.user.AccountManageActivity"));
        UserPreference user = Ioc.get(UserPreference.class);
        assertEquals(11, user.getUserId());
        assertEquals("http://127.0.0.1/second.png", user.getHead());
        assertTrue(device.screen().startsWith("activity net.duohuo.magappx.main.user.SettingActivity"));
    }

    @Test
    public void aRefusedAccountCanBeAddedAgain() throws Exception {
        UserDevice device = new UserDevice("user-refused").logIn(7, "tester");
        device.run("open magapp://addAccountLogin", "type name third", "type password wrong", "tap login", "wait");
        // The refused add leaves the form open, so a second tap posts it again, and both posts
        // appear in the log.
        device.run("tap login", "wait");
        String requests = device.requests();
        assertEquals(requests, 2, requests.split("POST /mag/user/v1/User/addChildAccount").length - 1);
        assertTrue(device.screen().startsWith("activity net.duohuo.magappx.main.login.AddAccountLoginActivity"));
    }

    @Test
    public void aUserLogsOutAfterConfirming() throws Exception {
        UserDevice device = new UserDevice("user").logIn(7, "tester");
        // Cancelling the confirmation keeps the user logged in, and nothing is posted.
        device.run("open magapp://setting", "tap logout", "tap 取消");
        assertTrue(UserApi.checkLogin());

        // Confirming posts logout, clears the login and closes the settings screen.
        String shown = device.run("tap logout", "tap 确定", "wait");
        assertTrue(device.requests(), device.requests().contains("POST /mag/user/v1/User/logout"));
        assertFalse(UserApi.checkLogin());
        assertTrue(shown, shown.contains("closed net.duohuo.magappx.main.user.SettingActivity"));
    }

    @Test
    public void clearingTheCacheAsksFirst() throws Exception {
        // A guest: no logIn call.
        UserDevice device = new UserDevice("user");
        String shown = device.run("open magapp://setting", "tap clear_cache", "screen");
        assertTrue(shown, shown.contains("TextView #dialog_msg \"你确定删除缓存文件吗？\""));
        shown = device.run("tap 确定", "wait", "screen");

        assertEquals("清除成功!", ShadowToast.getTextOfLatestToast());
        // After the confirmation, the cache size reads zero.
        assertTrue(shown, shown.contains("TextView #cache_size \"0.0M\""));
        // a guest has no account to log out of
        assertFalse(shown, shown.contains("#logout"));
    }

    @Test
    public void aPhoneIsBoundByItsSmsCode() throws Exception {
        UserDevice device = new UserDevice("user");
        // Opened by link as a guest. Binding posts phoneLoginCode and then phoneLogin, and stores
        // the phone in the preference.
        device.run("open magapp://phoneBind", "type phone 61234567", "tap code_get");
        device.waitFor("s后重新获取");
        String shown = device.run("type code 1234", "tap login", "wait");

        String requests = device.requests();
        assertTrue(requests, requests.contains("POST /mag/user/v1/user/phoneLoginCode\n  country_code=\n  phone=61234567"));
        assertTrue(requests, requests.contains("POST /mag/user/v1/user/phoneLogin\n  phone=61234567\n  code=1234"));
        assertEquals("61234567", Ioc.get(UserPreference.class).getPhone());
        assertTrue(shown, shown.contains("closed net.duohuo.magappx.main.login.PhoneBindActivity"));
    }
}
