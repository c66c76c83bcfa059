package net.duohuo.magappx.main.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import host.DeviceConfig;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Editing one's profile: head, sex, birth date, signature, tags. */
public class UserInformationActivityTest extends DeviceConfig {

    @Test
    public void aUserChangesSexBirthDateAndSignature() throws Exception {
        UserDevice device = new UserDevice("user").logIn(7, "tester");
        String shown = device.run("open magapp://useredit", "wait", "screen");
        assertTrue(shown, shown.contains("TextView #name \"tester\""));
        assertTrue(shown, shown.contains("TextView #signature \"暂无签名\""));

        // Choosing 女 sends sex=2 and shows a success toast.
        device.run("tap sex_line", "tap 女", "wait");
        assertEquals("修改成功!", ShadowToast.getTextOfLatestToast());
        // the date picker opens on 1980-01-01 for a user with no birth date
        device.run("tap birth_layout", "tap button1", "wait");
        // button1 is Android's positive dialog button, so the picker's default date is accepted as
        // is.
        shown = device.screen();
        assertTrue(shown, shown.contains("TextView #sex \"女\""));
        // Month and day are not zero-padded: 1980-01-01 is shown and sent as 1980-1-1.
        assertTrue(shown, shown.contains("TextView #birth_date \"1980-1-1\""));

        shown = device.run("tap signature_layout", "type content 今天天气不错", "tap 完成", "wait");
        // Saving the signature closes the editor.
        assertTrue(shown, shown.contains("closed net.duohuo.magappx.main.user.SimpleEditActivity"));
        String requests = device.requests();
        assertTrue(requests, requests.contains("GET /mag/user/v1/user/updateUser?sex=2&user_id=7"));
        assertTrue(requests, requests.contains("GET /mag/user/v1/user/updateUser?birth=1980-1-1&user_id=7"));
        // The post body lists each field on its own line after two spaces, in the shown order.
        assertTrue(requests, requests.contains("POST /mag/user/v1/user/updateUser\n  sign=今天天气不错\n  user_id=7"));
        // the profile is read again after the signature was saved
        assertEquals(3, requests.split("GET /mag/user/v1/user/myInfo").length);
    }

    @Test
    public void aUserPicksTagsAndTheyAreSaved() throws Exception {
        UserDevice device = new UserDevice("user").logIn(7, "tester");
        // The isOpenMyTag site flag is set before the page opens, so the tag entry is offered.
        Ioc.get(SiteConfig.class).isOpenMyTag = true;
        String shown = device.run("open magapp://useredit", "wait", "tap label_layout", "wait", "screen");
        assertTrue(shown, shown.contains("TextView \"摄影\"") && shown.contains("TextView \"旅行\""));

        shown = device.run("tap 摄影", "tap 保存", "wait");
        // Saving posts every chosen tag as one comma-separated tag_ids field.
        assertTrue(device.requests(), device.requests().contains("POST /mag/user/v1/user/saveTagsByMyHome\n  tag_ids=1,2"));
        // Saving closes the tag screen.
        assertTrue(shown, shown.contains("closed net.duohuo.magappx.main.user.UserLabelActivity"));
    }

    @Test
    public void aUserPicksANewHeadFromTheAlbumAndItIsUploaded() throws Exception {
        UserDevice device = new UserDevice("user").logIn(7, "tester");
        // the album holds one photo
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // A 40 by 30 PNG in the cache dir is handed to the shell's photo command, so the picker
        // has one image to show.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        FileOutputStream out = new FileOutputStream(photo);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        device.run("photo " + photo);

        device.run("open magapp://useredit", "wait", "tap avatar_layout", "tap 手机相册中选择", "wait");
        // a tap on the photo's corner mark, which is empty until a photo is picked
        String shown = device.run("tap ", "wait");
        assertTrue(shown, shown.contains("started net.duohuo.magappx.common.comp.picpick.ImageZoomActivity"));
        device.run("tap 完成", "wait");

        assertEquals("图片上传成功!", ShadowToast.getTextOfLatestToast());
        String requests = device.requests();
        // The image field is logged as "(file " with the path after it, so only that prefix is
        // matched.
        assertTrue(requests, requests.contains("POST /mag/user/v1/user/changUserHead\n  image=(file "));
        assertTrue(requests, requests.contains("  user_id=7"));
        // The head URL from the upload reply is stored in UserPreference.
        assertEquals("http://127.0.0.1/head/7.jpg", Ioc.get(UserPreference.class).getHead());
    }
}
