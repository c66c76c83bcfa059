package net.duohuo.magappx.common.activity;

import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.net.URLEncoder;
import java.util.List;

import host.DeviceConfig;
import host.DeviceShell;

import net.duohuo.magapp.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The share card a page asks for: its text and the QR code of its link, shared as a picture. */
public class ShareCardTest extends DeviceConfig {

    @Test
    public void theCardShowsThePagesTextAndQrCodeAndIsSharedAsAPicture() throws Exception {
        DeviceShell device = new DeviceShell();
        device.quietMs = 300;
        device.boot(new File("stubs/data"));
        // Encoding keeps the JSON's quotes, colons and slashes from breaking the route's query.
        String share = URLEncoder.encode("{\"title\":\"春游报名\",\"url\":\"https://app.example/act/3\"}", "UTF-8");
        device.command("open magapp://jsCallNativeShareCard?naviTitle=春游报名&des=周末一起去爬山&linkUrl=https://app.example/act/3&mShareStr=" + share);
        String screen = String.join("\n", device.command("screen"));
        assertTrue(screen, screen.contains("TextView #navi_title \"春游报名\"") && screen.contains("\"周末一起去爬山\""));
        assertTrue(((ImageView) device.activity().findViewById(R.id.js_card_qr)).getDrawable() instanceof BitmapDrawable);

        device.command("tap 分享");
        device.command("tap 朋友圈");
        device.command("wait");
        // Only the last entry is checked, since the share list can hold earlier shares.
        List<String> shared = UMShareAPI.get(RuntimeEnvironment.getApplication()).getShared();
        assertTrue(shared.toString(), shared.get(shared.size() - 1).startsWith("WEIXIN_CIRCLE: "));
        String requests = String.join("\n", device.command("requests"));
        assertTrue(requests, requests.contains("GET /mag/user/v1/share/successCallBack?title=春游报名&url=https://app.example/act/3"));
    }
}
