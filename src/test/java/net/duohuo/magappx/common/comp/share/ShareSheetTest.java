/*
 * Opens a shop page or a user's home on a device booted from a data folder under
 * src/test/resources/data/common, then taps the navigation action to raise the share sheet. Each
 * test checks what the sheet's entries show, start and request. The "collected" folder answers
 * that the page is collected and the "share" folder that it is not, which decides whether the
 * sheet offers collect or uncollect. The tests share the field device and the helpers screen() and
 * requests(), and logIn stores a user before anything that needs one.
 */
package net.duohuo.magappx.common.comp.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.alibaba.mobileim.conversation.YWMessage;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.util.List;

import host.DeviceConfig;
import host.DeviceShell;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.API;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.openimui.AlichatHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The share sheet, on a shop page (the Youzan screen) and a user's home: share, copy the link, collect, uncollect, report, manage. */
public class ShareSheetTest extends DeviceConfig {
    /**
     * The page every shop test opens; it is also the link copied, the collect key and the url
     * reported.
     */
    static final String PAGE = "https://shop.youzan.example/goods/9";

    DeviceShell device;

    /** A shop page, by a user logged in or not. */
    void openShopPage(String data, boolean loggedIn) throws Exception {
        device = new DeviceShell();
        device.quietMs = 300;
        // data names the folder whose answers the device serves for this test.
        device.boot(new File("src/test/resources/data/common/" + data));
        if (loggedIn) {
            logIn();
        }
        device.command("open " + PAGE);
        // The first screen line names the activity in front, which proves that the link opened the
        // shop page screen.
        assertEquals("activity net.duohuo.magappx.common.activity.YouzanActivity", device.command("screen").get(0));
        device.command("tap navi_action");
        // Tapping the navigation action raises the sheet, and the wait lets its collect-state
        // request answer.
        device.command("wait");
    }

    String screen() {
        return String.join("\n", device.command("screen"));
    }

    String requests() {
        return String.join("\n", device.command("requests"));
    }

    @Test
    public void theSheetOffersThePlatformsAndTheLetterAndCopiesThePageLink() throws Exception {
        openShopPage("collected", false);
        String sheet = screen();
        assertTrue(sheet, sheet.contains("window popup"));
        assertTrue(sheet, sheet.contains("\"朋友圈\"") && sheet.contains("\"微信\"") && sheet.contains("\"QQ\"") && sheet.contains("\"新浪微博\""));
        assertTrue(sheet, sheet.contains("\"刷新\"") && sheet.contains("\"举报\""));
        // whether the page is collected already is asked of the server
        assertTrue(sheet, sheet.contains("\"取消收藏\""));
        assertTrue(requests(), requests().contains("GET /mag/user/v1/User/isCollect?key=" + PAGE));

        device.command("tap 复制链接");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(PAGE, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("内容已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        // Copying also closes the sheet.
        assertTrue(screen(), !screen().contains("window popup"));
    }

    void logIn() {
        UserPreference user = Ioc.get(UserPreference.class);
        user.userId = 1;
        user.name = "tester";
        // The user is committed before UserApi.loginIm is called, so the stored user is in place
        // when it runs.
        user.commit();
        UserApi.loginIm();
    }

    @Test
    public void aGuestIsSentToLoginAndAUserCollectsThePage() throws Exception {
        openShopPage("share", false);
        // the server has no collect of it: the entry offers to collect
        List<String> answer = device.command("tap 收藏");
        // As a guest, collecting starts login instead and sends no userCollectAdd request.
        assertTrue(answer.toString(), answer.contains("started net.duohuo.magappx.main.login.LoginActivity"));
        assertTrue(requests(), !requests().contains("userCollectAdd"));
        device.command("back");

        logIn();
        // After back, the sheet is raised again, now for the stored user.
        device.command("tap navi_action");
        device.command("wait");
        device.command("tap 收藏");
        device.command("wait");
        String requests = requests();
        assertTrue(requests, requests.contains("GET /mag/user/v1/User/userCollectAdd?key=" + PAGE));
        // The collect request carries the page under the category "网页" and as its link.
        assertTrue(requests, requests.contains("cat_name=网页") && requests.contains("link=" + PAGE));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aUserTakesBackACollectAndReportsThePage() throws Exception {
        openShopPage("collected", true);
        device.command("tap 取消收藏");
        device.command("wait");
        assertTrue(requests(), requests().contains("GET /mag/user/v1/User/cancelCollect?key=" + PAGE));
        assertEquals("已取消", ShadowToast.getTextOfLatestToast());

        // The sheet is raised again to reach the report entry.
        device.command("tap navi_action");
        device.command("wait");
        List<String> answer = device.command("tap 举报");
        assertTrue(answer.toString(), answer.contains("started net.duohuo.magappx.main.user.SimpleEditActivity"));
        device.command("type content 广告");
        device.command("tap 完成");
        device.command("wait");
        String requests = requests();
        // The report is posted as type 4, with the page url inside a JSON type_value and the typed
        // text as des.
        assertTrue(requests, requests.contains("POST /mag/user/v1/User/userReport\n  des=广告\n  type=4\n  type_value={\"url\":\"" + PAGE + "\"}"));
        assertEquals("已举报", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLetterSendsThePageToAFriendsChatWithANote() throws Exception {
        openShopPage("share", true);
        // the letter comes after the platforms, past the screen's edge
        device.command("swipe left share_pop_plats");
        List<String> answer = device.command("tap 私信");
        assertTrue(answer.toString(), answer.contains("started net.duohuo.magappx.main.user.ContactsListActivity"));
        device.command("wait");
        // The tap's and the wait's answers are joined, so an error from either is caught.
        String chosen = String.join("\n", device.command("tap 小红")) + String.join("\n", device.command("wait"));
        assertTrue(chosen, !chosen.contains("app error"));
        assertTrue(screen(), screen().contains("window popup") && screen().contains("hint \"发送给小明...\""));
        device.command("type des 看看这个");
        device.command("tap send_layout");

        List<YWMessage> sent = AlichatHelper.getInstance().getImCore().getConversationService()
                .getConversationByUserId("magapp3").getMessageLoader().loadMessage(20, null);
        assertEquals(2, sent.size());
        assertEquals("看看这个", sent.get(0).getMessageBody().getContent());
        // the card leads back to the page
        assertTrue(sent.get(1).getMessageBody().getContent(), sent.get(1).getMessageBody().getContent().contains(PAGE));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aManagerOpensTheManagePageOfAUserFromTheSheetOfTheirHome() throws Exception {
        device = new DeviceShell();
        device.quietMs = 300;
        device.boot(new File("src/test/resources/data/common/share"));
        logIn();
        // isManage is set after logIn, so the sheet of the home offers the manage entry.
        Ioc.get(UserPreference.class).isManage = true;
        device.command("open magapp://userHome?userId=7");
        device.command("wait");
        device.command("tap navi_action");
        // the row of actions is wider than the screen: the last ones are reached by a swipe
        device.command("swipe left share_pop_others");
        List<String> answer = device.command("tap 管理");
        assertTrue(answer.toString(), answer.contains("started net.duohuo.magappx.common.web.CommonWebActivity"));
        // The manage url is wapManage with type=user and the user id from the opened link, 7.
        assertEquals(API.Common.wapManage + "?type=user&user_id=7", device.activity().getIntent().getStringExtra("url"));
    }

    @Test
    public void thePageIsSharedToWechat() throws Exception {
        openShopPage("share", true);
        device.command("tap 微信");
        device.command("wait");
        List<String> shared = UMShareAPI.get(RuntimeEnvironment.getApplication()).getShared();
        // The share library records each share with its platform as a prefix, and the last one
        // must be the WeChat share.
        assertTrue(shared.toString(), shared.get(shared.size() - 1).startsWith("WEIXIN: "));
        // the server hears of the share
        assertTrue(requests(), requests().contains("GET /mag/user/v1/share/successCallBack?title=") && requests().contains("&url=" + PAGE));
    }
}
