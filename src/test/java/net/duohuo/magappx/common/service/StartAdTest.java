package net.duohuo.magappx.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import host.DeviceShell;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.cache.CacheManager;
import net.duohuo.magappx.common.util.AppPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/** The start page's ad: the one the server gave on an earlier start shows while the app starts, and a tap opens it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAdTest {

    @Test
    public void theAdKeptFromTheLastStartShowsAndATapOpensItsLink() throws Exception {
        RuntimeEnvironment.getApplication();
        // an earlier start: the guide was seen, and the server's ads for the start page were kept
        AppPreference preference = Ioc.get(AppPreference.class);
        preference.hasShowGuide = true;
        preference.commit();
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> place = new HashMap<String, Object>();
        place.put("place", "first_page");
        Ioc.get(CacheManager.class).create("https://api.example//mag/operative/v1/ad/listNotEndByPlace", place,
                "{\"success\":true,\"list\":[{\"beginTime\":" + (now - 60) + ",\"endTime\":" + (now + 3600)
                        + ",\"link\":\"magapp://rollingNotice?cat_id=4\",\"showStyle\":1,\"duration\":5,\"pic_arr\":[{\"url\":\"\"}]}]}");

        DeviceShell device = new DeviceShell();
        device.quietMs = 300;
        device.start(new File("stubs/data"));
        String screen = String.join("\n", device.command("screen"));
        assertTrue(screen, screen.contains("activity net.duohuo.magappx.main.WelcomeActivity") && screen.contains("s跳过\""));
        assertTrue(String.join("\n", device.command("requests")).contains("GET //mag/operative/v1/ad/listNotEndByPlace?place=first_page"));

        String answer = String.join("\n", device.command("tap bg")) + String.join("\n", device.command("wait"));
        assertTrue(answer, answer.contains("started net.duohuo.magappx.main.IndexTabActivity"));
        assertTrue(answer, answer.contains("started net.duohuo.magappx.common.activity.RollingNoticeActivity"));
        assertEquals("4", device.top().getIntent().getStringExtra("cat_id"));
    }
}
