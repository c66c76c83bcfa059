/*
 * Uses the same UserDevice scripting as the login tests to go from the login screen, or a direct
 * magapp link, to the phone register and password reset forms. It checks the SMS-code requests,
 * the validate-then-register order, and the rules the forms enforce on the device. Successful runs
 * use the "user" data; the "user-refused" data makes the server answer with a message, and the
 * tests check where that message appears and that nothing further is sent.
 */
package net.duohuo.magappx.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import host.DeviceConfig;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.UserDevice;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Registering by phone, and resetting a forgotten password with an SMS code. */
public class RegisterAndPasswordTest extends DeviceConfig {

    @Test
    public void aNewUserRegistersByPhoneAndIsLoggedIn() throws Exception {
        UserDevice device = new UserDevice("user");
        // The register link on the login screen opens the phone registration form.
        String shown = device.run("open magapp://login", "tap 注册", "screen");
        assertTrue(shown, shown.contains("started net.duohuo.magappx.main.login.RegisterPhoneActivity") && shown.contains("#navi_title \"手机号注册\""));
        device.run("type phone 13900000000", "tap code_get");
        // The countdown shows the code request succeeded before the code is typed.
        device.waitFor("s后重新获取");
        shown = device.run("type code 4321", "tap login");

        String requests = device.requests();
        assertTrue(requests, requests.contains("POST /mag/user/v1/user/registerPhoneCode\n  country_code=\n  phone=13900000000"));
        // The code is validated first, and then the same phone and code are sent to register.
        assertTrue(requests, requests.contains("POST /mag/user/v1/user/registerPhoneCodeValidate\n  phone=13900000000\n  code=4321"));
        assertTrue(requests, requests.contains("POST /mag/user/v1/user/register\n  phone=13900000000\n  code=4321"));
        // Id 9 comes from the register answer, and a successful registration closes both screens.
        assertEquals(9, Ioc.get(UserPreference.class).getUserId());
        assertTrue(shown, shown.contains("closed net.duohuo.magappx.main.login.RegisterPhoneActivity")
                && shown.contains("closed net.duohuo.magappx.main.login.LoginActivity"));
    }

    @Test
    public void aPhoneOfAnotherAccountIsNotRegistered() throws Exception {
        UserDevice device = new UserDevice("user-refused");
        // Opens the form by link and never asks for a code; the refused validation must stop the
        // flow before register.
        device.run("open magapp://registerPhone", "type phone 13900000000", "type code 4321", "tap login");

        assertEquals("手机号已绑定其他账号", ShadowToast.getTextOfLatestToast());
        // The trailing newline limits the match to the register path itself, not registerPhoneCode
        // or registerPhoneCodeValidate.
        assertFalse(device.requests().contains("/user/register\n"));
        assertFalse(UserApi.checkLogin());
    }

    @Test
    public void aForgottenPasswordIsResetWithAnSmsCode() throws Exception {
        UserDevice device = new UserDevice("user");
        String shown = device.run("open magapp://login", "tap forget", "screen");
        assertTrue(shown, shown.contains("#navi_title \"找回密码\""));
        device.run("type phone 13800000000", "tap code_get");
        device.waitFor("s后重新获取");
        // The two new passwords differ, so the form refuses on the device and sends no
        // changePassword request.
        device.run("type code 1111", "type password newpass", "type new_password other", "tap change_password");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(device.requests().contains("changePassword"));

        // Empties the second password field before it is typed again to match the first.
        device.run("tap new_password_clear", "type new_password newpass");
        shown = device.run("tap change_password");
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        String requests = device.requests();
        assertTrue(requests, requests.contains("POST /mag/user/v1/User/changePswdPhoneCode\n  country_code=\n  phone=13800000000"));
        assertTrue(requests, requests.contains("POST /mag/user/v1/user/changePassword\n  country_code=\n  phone=13800000000\n  code=1111\n  password=newpass"));
        assertTrue(shown, shown.contains("closed net.duohuo.magappx.main.login.ChangePasswordActivity"));
    }

    @Test
    public void aRefusedPasswordChangeKeepsTheServersMessageOnTheForm() throws Exception {
        UserDevice device = new UserDevice("user-refused");
        // fromWhere=forget opens the form in its forgotten-password mode without going through the
        // login screen.
        device.run("open magapp://change_pwd?fromWhere=forget", "type phone 13800000000", "type code 1111",
                "type password newpass", "type new_password newpass", "tap change_password", "wait");

        String shown = device.screen();
        // Here the server's refusal is shown in the form's tips text rather than only in a toast,
        // and the form stays open.
        assertTrue(shown, shown.contains("TextView #tips \"验证码错误\""));
        assertTrue(shown, shown.startsWith("activity net.duohuo.magappx.main.login.ChangePasswordActivity"));
    }
}
