package net.duohuo.magappx.main.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.SiteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** Editing one's profile: sex, birth date, signature, tags. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UserInformationActivityTest {

    @Test
    public void aUserChangesSexBirthDateAndSignature() throws Exception {
        UserDevice device = new UserDevice("user").logIn(7, "tester");
        String shown = device.run("open magapp://useredit", "wait", "screen");
        assertTrue(shown, shown.contains("TextView #name \"tester\""));
        assertTrue(shown, shown.contains("TextView #signature \"暂无签名\""));

        device.run("tap sex_line", "tap 女", "wait");
        assertEquals("修改成功!", ShadowToast.getTextOfLatestToast());
        // the date picker opens on 1980-01-01 for a user with no birth date
        device.run("tap birth_layout", "tap button1", "wait");
        shown = device.screen();
        assertTrue(shown, shown.contains("TextView #sex \"女\""));
        assertTrue(shown, shown.contains("TextView #birth_date \"1980-1-1\""));

        shown = device.run("tap signature_layout", "type content 今天天气不错", "tap 完成", "wait");
        assertTrue(shown, shown.contains("closed net.duohuo.magappx.main.user.SimpleEditActivity"));
        String requests = device.requests();
        assertTrue(requests, requests.contains("GET /mag/user/v1/user/updateUser?sex=2&user_id=7"));
        assertTrue(requests, requests.contains("GET /mag/user/v1/user/updateUser?birth=1980-1-1&user_id=7"));
        assertTrue(requests, requests.contains("POST /mag/user/v1/user/updateUser\n  sign=今天天气不错\n  user_id=7"));
        // the profile is read again after the signature was saved
        assertEquals(3, requests.split("GET /mag/user/v1/user/myInfo").length);
    }

    @Test
    public void aUserPicksTagsAndTheyAreSaved() throws Exception {
        UserDevice device = new UserDevice("user").logIn(7, "tester");
        Ioc.get(SiteConfig.class).isOpenMyTag = true;
        String shown = device.run("open magapp://useredit", "wait", "tap label_layout", "wait", "screen");
        assertTrue(shown, shown.contains("TextView \"摄影\"") && shown.contains("TextView \"旅行\""));

        shown = device.run("tap 摄影", "tap 保存", "wait");
        assertTrue(device.requests(), device.requests().contains("POST /mag/user/v1/user/saveTagsByMyHome\n  tag_ids=1,2"));
        assertTrue(shown, shown.contains("closed net.duohuo.magappx.main.user.UserLabelActivity"));
    }
}
