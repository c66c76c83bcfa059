/*
 * Each test builds a UserDevice from a named data set ("user" or "user-refused") and runs scripted
 * taps and typing through it. Results are checked in four places: the request log, the
 * UserPreference singleton from Ioc, Robolectric's latest toast, and whether the login screens
 * closed. In the request log each POST is followed by one indented key=value line per form field,
 * in order, so the assertions also fix which fields are sent and their order.
 */
package net.duohuo.magappx.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import host.DeviceConfig;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.UserDevice;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Logging in: name and password, SMS code with the country code, and the platform logins that can't be had here. */
public class LoginActivityTest extends DeviceConfig {

    @Test
    public void aUserLogsInWithNameAndPassword() throws Exception {
        UserDevice device = new UserDevice("user");
        // run returns the joined output of all its commands, including any activities started or
        // closed.
        String shown = device.run("open magapp://login", "type name tester", "type password secret", "tap login", "wait");

        assertTrue(device.requests(), device.requests().contains("POST /mag/user/v1/user/login\n  account=tester\n  password=secret"));
        UserPreference user = Ioc.get(UserPreference.class);
        // Id 7 and the name come from the server's login answer and are stored in the preference.
        assertEquals(7, user.getUserId());
        assertEquals("tester", user.getName());
        assertTrue(shown, shown.contains("closed net.duohuo.magappx.main.login.LoginActivity"));
    }

    @Test
    public void aRefusedLoginShowsTheServersMessageAndStays() throws Exception {
        UserDevice device = new UserDevice("user-refused");
        // With the fields empty, the login is refused on the device before any request is sent.
        device.run("open magapp://login", "tap login");
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        device.run("type name tester", "type password wrong", "tap login", "wait");

        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A refused login leaves no logged-in user behind.
        assertFalse(UserApi.checkLogin());
        assertTrue(device.screen().startsWith("activity net.duohuo.magappx.main.login.LoginActivity"));
    }

    @Test
    public void qqAndWeChatLoginFailWithoutTheirApps() throws Exception {
        UserDevice device = new UserDevice("user");
        device.run("open magapp://login", "tap qq_login", "wait");
        assertEquals("授权失败,请重新授权", ShadowToast.getTextOfLatestToast());
        // Clearing the toast stops the second check from passing on the first toast.
        ShadowToast.reset();
        device.run("tap wx_login", "wait");
        assertEquals("授权失败,请重新授权", ShadowToast.getTextOfLatestToast());

        // The check is case-sensitive: it would catch a path such as phoneLogin, but not
        // /user/login.
        assertFalse(device.requests(), device.requests().contains("Login"));
        assertFalse(UserApi.checkLogin());
    }

    @Test
    public void aUserLogsInByPhoneWithTheChosenCountrysCode() throws Exception {
        UserDevice device = new UserDevice("user");
        SiteConfig config = Ioc.get(SiteConfig.class);
        // A JSON list of two countries, so the country picker has the second one to choose.
        config.countryCode = "[{\"country\":\"中国\",\"code\":\"86\"},{\"country\":\"中国香港\",\"code\":\"852\"}]";
        config.post_config = "[]";
        device.run("open magapp://login", "tap phone_login", "tap choice_country");
        String shown = device.run("tap 中国香港", "screen");
        assertTrue(shown, shown.contains("TextView #region \"852\""));

        device.run("type phone 61234567", "tap code_get");
        // The countdown text appears only after the code request has been answered.
        assertTrue(device.waitFor("s后重新获取"), device.screen().contains("s后重新获取"));
        shown = device.run("type code 1234", "tap login");

        String requests = device.requests();
        // 852 is the code of the chosen country, sent with the code request.
        assertTrue(requests, requests.contains("POST /mag/user/v1/user/registerPhoneCode\n  country_code=852\n  phone=61234567"));
        assertTrue(requests, requests.contains("POST /mag/user/v1/user/phoneLogin\n  phone=61234567\n  code=1234"));
        assertEquals(8, Ioc.get(UserPreference.class).getUserId());
        assertTrue(shown, shown.contains("closed net.duohuo.magappx.main.login.PhoneLoginActivity"));
        assertTrue(shown, shown.contains("closed net.duohuo.magappx.main.login.LoginActivity"));
    }

    @Test
    public void anEmptyCountryListLogsInByPhoneWithoutACountryCode() throws Exception {
        UserDevice device = new UserDevice("user");
        Ioc.get(SiteConfig.class).countryCode = "[]";
        // With no countries to choose from, the phone screen must not crash ("app error" would
        // show in the dump), and the code request goes out with an empty country_code.
        String shown = device.run("open magapp://login", "tap phone_login", "type phone 61234567", "tap code_get", "wait", "screen");

        assertFalse(shown, shown.contains("app error"));
        assertTrue(device.requests(), device.requests().contains("POST /mag/user/v1/user/registerPhoneCode\n  country_code=\n  phone=61234567"));
    }
}
