/*
 * Drives the app through a UserDevice logged in as user 7 on the "user" data folder, and checks
 * the screen and the request log as plain text. The first test opens the certification page and
 * expects two rows whose change buttons read 当前 and 切换. It then taps 切换 and expects a
 * changeCurrentCert call and a fresh read of the list. The second test turns off the reply
 * notification and expects a form post with value 0.
 */
package net.duohuo.magappx.main.user;

import static org.junit.Assert.assertTrue;

import host.DeviceConfig;

import org.junit.Test;

/** Certifications and notification settings. */
public class UserAuthenticationActivityTest extends DeviceConfig {

    @Test
    public void aUserSwitchesTheCertificationShown() throws Exception {
        UserDevice device = new UserDevice("user").logIn(7, "tester");
        // The screen dump lists each view with its class, id and text, so a match needs the exact
        // view id and text.
        String shown = device.run("open magapp://userAuthentication", "wait", "screen");
        assertTrue(shown, shown.contains("TextView #name \"商家认证\""));
        assertTrue(shown, shown.contains("TextView #state \"审核中\""));
        assertTrue(shown, shown.contains("TextView #change \"当前\"") && shown.contains("TextView #change \"切换\""));

        // Switching picks the other certification, the one with id 2 in this data.
        device.run("tap 切换", "wait");
        String requests = device.requests();
        assertTrue(requests, requests.contains("GET /mag/user/v1/user/changeCurrentCert?cert_id=2"));
        // split gives one more piece than there are matches when text follows the last one, so 3
        // or more pieces means myCert was read at least twice: once on opening and once more after
        // the switch.
        assertTrue(requests, requests.split("GET /mag/user/v1/User/myCert").length >= 3);
    }

    @Test
    public void aNotificationIsSwitchedOff() throws Exception {
        UserDevice device = new UserDevice("user").logIn(7, "tester");
        String shown = device.run("open magapp://setting", "tap info_alertlayout", "wait", "screen");
        assertTrue(shown, shown.contains("TextView #name \"回复提醒\""));
        device.run("tap check", "wait");
        assertTrue(device.requests(), device.requests().contains("POST /mag/user/v2/userNotify/notifySettingUpdate\n  key=reply\n  value=0"));
    }
}
