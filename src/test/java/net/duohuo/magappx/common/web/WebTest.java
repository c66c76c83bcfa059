/*
 * Drives the whole app through DeviceShell booted on the web data folder, to check where links go
 * and what the page bridge does. The screen command returns text lines: the first names the top
 * activity, and later lines list views and events. bridge fetches the WebObj registered as
 * MagAndroidClient on the current web screen, so a test calls page methods directly, as page
 * script would. Links route to CommonWebActivity, mall URLs to MallWebActivity, and shop links to
 * YouzanActivity unless the cached flag is off. toLogin works only from the site's own pages.
 */
package net.duohuo.magappx.common.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import java.io.File;
import java.util.List;

import host.DeviceConfig;
import host.DeviceShell;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.util.CacheUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Web pages: a link opens the web screen, whose page calls the app through the bridge; mall pages open in the mall's stack. */
public class WebTest extends DeviceConfig {

    /**
     * Every test in this class starts from a fresh device booted on the same data folder.
     */
    static DeviceShell boot() throws Exception {
        DeviceShell device = new DeviceShell();
        device.quietMs = 300;
        device.boot(new File("src/test/resources/data/web"));
        return device;
    }

    static WebView webView(DeviceShell device) {
        return (WebView) device.activity().findViewById(R.id.webView);
    }

    /** The bridge object the page calls as window.MagAndroidClient. */
    static WebObj bridge(DeviceShell device) {
        // Looks the bridge up on whichever screen is on top when called, so it must be fetched
        // again after the screens change.
        return (WebObj) shadowOf(webView(device)).getJavascriptInterface("MagAndroidClient");
    }

    @Test
    public void aLinkOpensInTheWebScreenAndThePageCallsTheApp() throws Exception {
        DeviceShell device = boot();
        device.command("open https://site.example/event?id=3");
        // The first screen line names the activity on top.
        assertEquals("activity net.duohuo.magappx.common.web.CommonWebActivity", device.command("screen").get(0));
        // The web screen's first loaded URL is the opened link itself.
        assertEquals("https://site.example/event?id=3", ((CommonWebActivity) device.activity()).loadHistoryUrls.get(0));

        WebObj page = bridge(device);
        page.setTitle("活动报名");
        // A title set by the page through the bridge shows in the navigation title.
        assertTrue(String.join("\n", device.command("screen")).contains("TextView #navi_title \"活动报名\""));
        // a payment the page asks for fails: the page hears so
        page.alipay("order=1");
        // The payment with this order fails. The screen report then lists a script run on the page
        // whose text mentions alipayOnFail.
        String heard = String.join("\n", device.command("screen"));
        assertTrue(heard, heard.contains("page script: javascript:") && heard.contains("alipayOnFail"));
        // newWin with an app link opens that link's screen on top of the web screen.
        page.newWin("magapp://activitylist");
        device.command("wait");
        assertEquals("activity net.duohuo.magappx.find.AllFindActivity", device.command("screen").get(0));
        device.command("back");
        // After going back to the web screen, the bridge is fetched again from it, and closeWin
        // closes it.
        bridge(device).closeWin();
        List<String> answer = device.command("screen");
        assertTrue(String.join("\n", answer), answer.contains("closed net.duohuo.magappx.common.web.CommonWebActivity"));
    }

    @Test
    public void aPageWithoutItsConfigMayStillReportItself() throws Exception {
        DeviceShell device = boot();
        device.command("open https://site.example/event?id=3");
        // The page command runs script in the page. A report of type 4 must start
        // SimpleEditActivity without an app error, even though this page has no config of its own.
        String answer = String.join("\n", device.command("page MagAndroidClient.report('{\"type\":\"4\",\"url\":\"https://site.example/event?id=3\"}')"));
        assertTrue(answer, !answer.contains("app error"));
        assertTrue(answer, answer.contains("started net.duohuo.magappx.main.user.SimpleEditActivity"));
    }

    @Test
    public void mallPagesOpenInTheMallsStackWhichClosesAtOnce() throws Exception {
        DeviceShell device = boot();
        device.command("open https://mall.example/application/index.php");
        assertEquals("activity net.duohuo.magappx.common.web.MallWebActivity", device.command("screen").get(0));
        // the mall's first page has no back
        assertTrue(!String.join("\n", device.command("screen")).contains("#navi_back"));
        // Opening a second mall URL from the mall page pushes another MallWebActivity. That one
        // shows a back button, and MallHelper.list now holds two entries.
        bridge(device).newWin("https://mall.example/application/goods.php?id=5");
        device.command("wait");
        List<String> shown = device.command("screen");
        assertEquals("activity net.duohuo.magappx.common.web.MallWebActivity", shown.get(0));
        assertTrue(String.join("\n", shown), String.join("\n", shown).contains("#navi_back"));
        assertEquals(2, MallHelper.list.size());

        // Splitting on the closed line counts how often it occurs. One tap on navi_action_second
        // must close both mall screens, giving 2.
        String closed = String.join("\n", device.command("tap navi_action_second"));
        assertEquals(closed, 2, closed.split("closed net.duohuo.magappx.common.web.MallWebActivity").length - 1);
    }

    @Test
    public void aShopLinkOpensInTheShopScreenOnlyWhenTheShopIsConfigured() throws Exception {
        DeviceShell device = boot();
        device.command("open https://shop.youzan.example/goods/1");
        assertEquals("activity net.duohuo.magappx.common.activity.YouzanActivity", device.command("screen").get(0));
        assertEquals("https://shop.youzan.example/goods/1", device.activity().getIntent().getStringExtra("url"));
        device.command("back");

        // a build without the shop's ids
        CacheUtils.putBoolean(RuntimeEnvironment.getApplication(), CacheUtils.youzanConfigKey, false);
        device.command("open https://shop.youzan.example/goods/1");
        assertEquals("activity net.duohuo.magappx.common.web.CommonWebActivity", device.command("screen").get(0));
    }

    @Test
    public void onlyAPageOfTheSiteMayAskTheUserToLogIn() throws Exception {
        DeviceShell device = boot();
        device.command("open https://other.example/page");
        bridge(device).toLogin();
        // A page on another host only gets a toast and stays on the web screen.
        assertEquals("该网页未受信任，请联系站长处理！", ShadowToast.getTextOfLatestToast());
        assertEquals("activity net.duohuo.magappx.common.web.CommonWebActivity", device.command("screen").get(0));

        // A page under the site's own address may open LoginActivity.
        device.command("open https://app.example/mag/addon/v1/sign/signView");
        bridge(device).toLogin();
        assertEquals("activity net.duohuo.magappx.main.login.LoginActivity", device.command("screen").get(0));
    }
}
