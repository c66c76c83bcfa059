/*
 * Exercises a merchant's home page, opened by the userBussinessHome link for user 31, through
 * DeviceShell. It covers following and unfollowing with a login in between, liking and cancelling,
 * phone consultation, the coupon, album, store, online-shop and circle pages, and the share card.
 * openHome boots a fresh device on the business data and, when asked, commits user id 5 before the
 * page opens. The last test reads the share card's image back as pixels and decodes it with ZXing
 * to check the link it encodes.
 */
package net.duohuo.magappx.circle.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;

import host.DeviceConfig;
import host.DeviceShell;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.Test;

/** A merchant's home page: following, liking, consulting it, its coupons, album, stores, shop, circles and share card. */
public class MerchantHomeTest extends DeviceConfig {

    /**
     * Joins the shell's output lines so one contains call can search the whole dump, which also
     * serves as the failure message.
     */
    static String text(java.util.List<String> lines) {
        return String.join("\n", lines);
    }

    /**
     * The user must be committed before the open command so the page loads as that member.
     * Committing later would leave the first load as a guest.
     */
    static DeviceShell openHome(boolean loggedIn) throws Exception {
        DeviceShell device = new DeviceShell();
        device.quietMs = 300;
        device.boot(new File("src/test/resources/data/business"));
        // When loggedIn is false no user id is stored, so a follow tap from this page starts
        // LoginActivity first.
        if (loggedIn) {
            UserPreference user = Ioc.get(UserPreference.class);
            user.userId = 5;
            user.commit();
        }
        device.command("open magapp://userBussinessHome?userId=31");
        device.command("wait");
        return device;
    }

    @Test
    public void aGuestFollowsTheMerchantOnceLoggedInAndUnfollowsIt() throws Exception {
        DeviceShell device = openHome(false);
        String shown = text(device.command("screen"));
        assertTrue(shown, shown.contains("#store_name \"老王面馆\"") && shown.contains("#shop_time \"9:00-21:00\""));
        assertTrue(shown, shown.contains("#attention_text \"关注\""));

        // A tap's output names the activities it started, so the login screen is checked from that
        // output and not from the screen dump.
        assertTrue(text(device.command("tap guanzhu_layout")).contains("started net.duohuo.magappx.main.login.LoginActivity"));
        device.command("type name tester");
        device.command("type password secret");
        device.command("tap login");
        device.command("wait");
        // Logging in completes the follow without a second tap, and the text becomes "已关注". The
        // next tap removes the relation again.
        assertTrue(text(device.command("screen")).contains("#attention_text \"已关注\""));
        device.command("tap guanzhu_layout");
        device.command("wait");
        assertTrue(text(device.command("screen")).contains("#attention_text \"关注\""));

        String requests = text(device.command("requests"));
        assertTrue(requests, requests.contains("GET /mag/user/v1/Merchant/businessHome?user_id=31"));
        assertTrue(requests, requests.contains("GET /mag/user/v1/UserRelation/fansAdd?user_id=31"));
        // Unfollowing sends remove_his=0 together with the merchant's user id.
        assertTrue(requests, requests.contains("GET /mag/user/v1/UserRelation/removeRelation?remove_his=0&user_id=31"));
    }

    @Test
    public void aMemberLikesTheMerchantAndConsultsItByPhone() throws Exception {
        DeviceShell device = openHome(true);
        device.command("tap like_view");
        device.command("wait");
        // Liking raises the count from 12 to 13. Tapping again cancels the like and brings it back
        // to 12.
        assertTrue(text(device.command("screen")).contains("#click_count \"13喜欢\""));
        device.command("tap like_view");
        device.command("wait");
        assertTrue(text(device.command("screen")).contains("#click_count \"12喜欢\""));
        String requests = text(device.command("requests"));
        // Like and cancel are both POSTs that carry the merchant's user_id in the body.
        assertTrue(requests, requests.contains("POST /mag/user/v1/Merchant/like\n  user_id=31"));
        assertTrue(requests, requests.contains("POST /mag/user/v1/Merchant/cancelLike\n  user_id=31"));

        device.command("tap consultation");
        assertTrue(text(device.command("screen")).contains("#phone \"拨打电话 13800000000\""));
        // A DIAL intent leaves the app, so the shell reports it as outside the app and not as a
        // started activity.
        assertTrue(text(device.command("tap phone")).contains("outside the app: Intent { act=android.intent.action.DIAL"));
    }

    @Test
    public void theHomePageOpensTheMerchantsCouponsAlbumStoresShopAndCircles() throws Exception {
        DeviceShell device = openHome(false);
        device.command("tap youhui_text");
        device.command("wait");
        assertTrue(text(device.command("screen")).contains("#youhui_title \"满50减10\""));
        device.command("back");

        device.command("tap photo_layout");
        device.command("wait");
        String shown = text(device.command("screen"));
        assertTrue(shown, shown.contains("#navi_title \"商家相册\"") && shown.contains("#title \"5月1日\"") && shown.contains("#play"));
        device.command("back");

        // The store entry sits lower on the page, so the scroll view is swiped up before
        // address_layout can be tapped.
        device.command("swipe up scrollView");
        device.command("tap address_layout");
        device.command("wait");
        shown = text(device.command("screen"));
        assertTrue(shown, shown.contains("#navi_title \"门店信息\"") && shown.contains("#name \"中山路店\""));
        device.command("back");

        // the merchant's online shop
        device.command("swipe up scrollView");
        shown = text(device.command("screen"));
        assertTrue(shown, shown.contains("#shop_name \"老王外卖\"") && shown.contains("#score \"4.5分\""));
        assertTrue(text(device.command("tap order")).contains("started net.duohuo.magappx.common.web.CommonWebActivity"));
        device.command("back");

        // more than one circle: they are listed
        device.command("tap shop_circle");
        device.command("wait");
        shown = text(device.command("screen"));
        assertTrue(shown, shown.contains("BusinessCircleActivity") && shown.contains("#name \"老王的圈\""));

        String requests = text(device.command("requests"));
        // Every sub-page fetches its list by the merchant's user_id, starting at page 1.
        assertTrue(requests, requests.contains("GET /mag/user/v1/Merchant/couponList?user_id=31&p=1"));
        assertTrue(requests, requests.contains("GET /mag/user/v1/Merchant/businessPhotoAlbum?user_id=31&p=1"));
        assertTrue(requests, requests.contains("GET /mag/user/v1/Merchant/businessShopsAddress?user_id=31&p=1"));
        assertTrue(requests, requests.contains("GET /mag/user/v1/Merchant/businessCircleList?user_id=31&p=1"));
    }

    @Test
    public void theMerchantsShareCardHoldsAQrCodeOfItsPage() throws Exception {
        // The device is built here without openHome because this test opens the merchant's
        // userHome page, not its merchant home.
        DeviceShell device = new DeviceShell();
        device.quietMs = 300;
        device.boot(new File("src/test/resources/data/business"));
        UserPreference user = Ioc.get(UserPreference.class);
        user.userId = 5;
        user.commit();
        // the share sheet of the merchant's user page offers its card
        device.command("open magapp://userHome?userId=31");
        device.command("wait");
        // the merchant's user page shows its online shop too
        String shop = text(device.command("screen"));
        assertTrue(shop, shop.contains("#shop_name \"老王外卖\""));
        device.command("tap navi_action");
        // The share sheet's card entry is tapped by its visible text, not by an id.
        assertTrue(text(device.command("tap 分享卡片")).contains("started net.duohuo.magappx.circle.business.BusinessShareCardActivity"));
        device.command("wait");
        String shown = text(device.command("screen"));
        assertTrue(shown, shown.contains("#title \"老王面馆\"") && shown.contains("#des \"手工面\""));

        // Ioc.getCurrentActivity returns the share card activity now in front, and its pic view
        // holds the QR bitmap.
        ImageView qr = (ImageView) Ioc.getCurrentActivity().findViewById(R.id.pic);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // The pixels are copied out as ARGB ints with a row stride equal to the width, which is
        // the layout RGBLuminanceSource expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // HybridBinarizer reduces the luminance to black and white, and MultiFormatReader detects
        // the code's format. The decoded text must be the merchant's page link, which ends in its
        // id 31.
        assertEquals("http://app.example/m/31", new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
    }
}
