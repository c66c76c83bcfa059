/*
 * Drives the news screens through DeviceShell booted on the info data folder. A channel link
 * fetches the channel config, shows its categories as tabs and loads each tab's list when it is
 * shown. A channel the server refuses must leave the screen open with no app error. An info row
 * opens its page in the web screen, and its applaud sends a guest to login but posts for a
 * logged-in user.
 */
package net.duohuo.magappx.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import host.DeviceConfig;
import host.DeviceShell;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.Test;

/** News: a channel's categories, an info row's page and its applaud. */
public class InfoTest extends DeviceConfig {

    static DeviceShell boot() throws Exception {
        DeviceShell device = new DeviceShell();
        device.quietMs = 300;
        device.boot(new File("src/test/resources/data/info"));
        return device;
    }

    @Test
    public void aChannelShowsItsCategoriesAndATabLoadsThatCategory() throws Exception {
        DeviceShell device = boot();
        device.command("open magapp://channelList?channel_id=9");
        device.command("wait");
        String shown = String.join("\n", device.command("screen"));
        assertTrue(shown, shown.contains("TextView #navi_title \"本地新闻\""));
        assertTrue(shown, shown.contains("TextView \"要闻\"") && shown.contains("TextView \"民生\""));
        assertTrue(shown, shown.contains("TextView #title \"城南新开一座图书馆\""));

        device.command("tap 民生");
        device.command("wait");
        String requests = String.join("\n", device.command("requests"));
        // The channel config comes first. The first category (31) loads when the channel opens,
        // and the second (32) when 民生 is tapped.
        assertTrue(requests, requests.contains("GET /mag/info/v1/channel/channelConfigById?channel_id=9"));
        assertTrue(requests, requests.contains("GET /mag/info/v2/info/infoListByCatId?cat_id=31&p=1"));
        assertTrue(requests, requests.contains("GET /mag/info/v2/info/infoListByCatId?cat_id=32&p=1"));
    }

    @Test
    public void aChannelTheServerRefusesStaysOpenEmpty() throws Exception {
        DeviceShell device = new DeviceShell();
        device.quietMs = 300;
        // A temporary data folder holding only the channel config, whose reply has success false.
        File data = Files.createTempDirectory("info").toFile();
        File config = new File(data, "mag/info/v1/channel/channelConfigById.json");
        config.getParentFile().mkdirs();
        Files.write(config.toPath(), "{\"success\":false,\"msg\":\"频道不存在\"}".getBytes(StandardCharsets.UTF_8));
        device.boot(data);
        // The output of both open and wait is joined, so an error reported at either step shows in
        // the check.
        String answer = String.join("\n", device.command("open magapp://channelList?channel_id=9"))
                + String.join("\n", device.command("wait"));
        assertTrue(answer, !answer.contains("app error"));
        // The refused channel leaves FragmentDisplayActivity on top instead of closing it.
        assertEquals("activity net.duohuo.magappx.main.FragmentDisplayActivity", device.command("screen").get(0));
    }

    @Test
    public void anInfoRowOpensItsPageAndOnlyAUserCanApplaudIt() throws Exception {
        DeviceShell device = boot();
        device.command("open magapp://infolist?cat_id=3");
        device.command("wait");
        // Tapping the row's comment view opens the row's page in the web screen.
        device.command("tap comment");
        assertEquals("activity net.duohuo.magappx.common.web.CommonWebActivity", device.command("screen").get(0));
        assertEquals("https://news.example/7", device.activity().getIntent().getStringExtra("url"));
        device.command("back");

        // a guest is sent to login
        device.command("tap thumbs_up");
        assertEquals("activity net.duohuo.magappx.main.login.LoginActivity", device.command("screen").get(0));
        device.command("back");

        // Setting userId on the shared UserPreference and committing logs the user in. The same
        // tap then posts the applaud for content 7, and the count shows 4.
        UserPreference user = Ioc.get(UserPreference.class);
        user.userId = 8;
        user.commit();
        device.command("tap thumbs_up");
        device.command("wait");
        assertTrue(String.join("\n", device.command("screen")).contains("TextView #pic_zan \"4\""));
        assertTrue(String.join("\n", device.command("requests")).contains("POST /mag/circle/v1/show/contentAddApplaud\n  content_id=7"));
    }
}
