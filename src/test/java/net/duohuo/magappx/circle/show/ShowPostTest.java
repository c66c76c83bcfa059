/*
 * Posts shows through a booted DeviceShell and checks refusals, toasts, the activities started or
 * closed and the request bodies sent. Most tests use boot, which logs in user 5 over the show data
 * set. The video test instead boots an empty temporary directory and, using write, creates every
 * server reply it needs before opening the editor. Location comes from the baidu.location
 * property, which is set only inside try blocks and cleared in finally; tests that leave it unset
 * see location fail.
 */
package net.duohuo.magappx.circle.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import host.DeviceConfig;
import host.DeviceShell;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Posting a show: text with a topic and a place, a video shot for it, a long post, and what is refused. */
public class ShowPostTest extends DeviceConfig {

    static DeviceShell boot() throws Exception {
        DeviceShell device = new DeviceShell();
        device.quietMs = 500;
        device.boot(new File("src/test/resources/data/show"));
        UserPreference preference = Ioc.get(UserPreference.class);
        preference.userId = 5;
        preference.commit();
        return device;
    }

    static String text(List<String> lines) {
        return String.join("\n", lines);
    }

    /**
     * Writes a reply file at the request path under the data directory, creating any missing
     * parent directories and overwriting an existing file.
     */
    static void write(File data, String path, String json) throws Exception {
        File file = new File(data, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void aPostTakesATopicAndThePlaceLocatedAndIsSent() throws Exception {
        System.setProperty("baidu.location", "36.07,120.38,青岛市市南区");
        try {
            DeviceShell device = boot();
            // Topics are turned on after boot and before the editor opens, which the topic tap
            // below relies on.
            Ioc.get(SiteConfig.class).global_is_open_topic = "1";
            device.command("open magapp://showPost?circle_id=1&circleTitle=旅行圈");
            device.command("wait");
            device.command("type content 今天去看海");

            assertTrue(device.command("tap topic_icon").contains("started net.duohuo.magappx.circle.show.SearchTopicActivity"));
            device.command("wait");
            // On the topic search page the content field holds the keyword, which is sent as
            // keyword=旅 for the first page.
            device.command("type content 旅");
            device.command("tap 搜索");
            device.command("wait");
            // Picking a topic closes the search and inserts it into the text as #旅行# followed by a
            // space.
            assertTrue(device.command("tap 旅行").contains("closed net.duohuo.magappx.circle.show.SearchTopicActivity"));

            assertTrue(device.command("tap position").contains("started net.duohuo.magappx.circle.show.ShowPositionActivity"));
            device.command("wait");
            // The place list offers the located name from the property; picking it closes the
            // picker and fills locplace.
            assertTrue(device.command("tap 青岛市市南区").contains("closed net.duohuo.magappx.circle.show.ShowPositionActivity"));
            String shown = text(device.command("screen"));
            assertTrue(shown, shown.contains("EditText #content \"今天去看海 #旅行# \"") && shown.contains("TextView #locplace \"青岛市市南区\""));

            device.command("tap 发布");
            device.command("wait");
            String requests = text(device.command("requests"));
            assertTrue(requests, requests.contains("GET /mag/circle/v1/Show/topicSearch?circle_id=1&p=1&last_time=&keyword=旅"));
            // The post must carry, in this order: the circle, the text with its topic, the place
            // name, then lng and lat from the property.
            assertTrue(requests, requests.contains("POST /mag/circle/v1/Show/contentAdd\n  circle_id=1\n  content=今天去看海 #旅行# \n"
                    + "  location=青岛市市南区\n  lng=120.38\n  lat=36.07"));
            // done: the share sheet of the new post, closing it opens the post
            shown = text(device.command("screen"));
            assertTrue(shown, shown.contains("TextView \"发布成功，分享给好友吧\""));
            // Closing the share sheet both starts the new post's detail and closes the editor
            // within the same tap.
            List<String> closed = device.command("tap iv_close");
            assertTrue(closed.toString(), closed.contains("started net.duohuo.magappx.circle.show.ShowDetailActivity")
                    && closed.contains("closed net.duohuo.magappx.circle.show.ShowPostActivity"));
        } finally {
            System.clearProperty("baidu.location");
        }
    }

    @Test
    public void aVideoShotForThePostIsUploadedToTheStoreAndSentWithIt() throws Exception {
        DeviceShell device = new DeviceShell();
        device.quietMs = 500;
        File data = Files.createTempDirectory("show-video").toFile();
        device.boot(data);
        // the store the server names for uploads is the stand-in itself; what the server answers its callback, for the video, then for its cover
        String store = System.getProperty("magapp.server").replace("127.0.0.1", "localhost");
        // Both host and callbackUrl use that address, so the video and cover uploads and the
        // callback are all recorded as requests to the same server.
        write(data, "core/attachment/Attachment/getOssStsInfo.json", "{\"success\":true,\"data\":{\"AccessKeyId\":\"id\",\"AccessKeySecret\":\"secret\","
                + "\"SecurityToken\":\"token\",\"bucket\":\"shows\",\"host\":\"" + store + "\",\"callbackUrl\":\"" + store + "core/attachment/Attachment/ossCallback\"}}");
        // The callback reply names the key video/shot.mp4, which uploadOssVideoNew is then sent as
        // video_key.
        write(data, "core/attachment/Attachment/ossCallback.json", "{\"data\":{\"key\":\"video/shot.mp4\",\"width\":512,\"height\":384,\"size\":2048}}");
        // The server answers with video aid 71 and cover aid 72, which the post later sends as
        // video and pics.
        write(data, "core/attachment/Attachment/uploadOssVideoNew.json", "{\"success\":true,\"video_aid\":\"71\",\"pic_aid\":\"72\"}");
        write(data, "mag/circle/v1/Show/contentAdd.json", "{\"success\":true,\"msg\":\"发布成功\",\"link\":\"\",\"sharedata\":{}}");
        Ioc.get(UserPreference.class).userId = 5;
        Ioc.get(SiteConfig.class).videoSize = 20;

        device.command("open magapp://showPost?circle_id=31&addVideoFromCamera=true&circleTitle=旅行圈");
        // Only the output of the second tap on video_shot_icon is checked for the transcode
        // screen.
        device.command("tap video_shot_icon");
        assertTrue(device.command("tap video_shot_icon").contains("started net.duohuo.magappx.video.VideoTranscodeActivity"));
        // Choosing the original video and tapping done closes the recorder, and the upload then
        // runs during the wait.
        device.command("tap 原视频");
        List<String> done = device.command("tap 完成");
        assertTrue(done.toString(), done.contains("closed net.duohuo.magappx.video.videorecord.VideoRecordActivity"));
        device.command("wait");
        assertTrue(text(device.command("screen")).contains("VideoUploadView #video_thumbnail"));
        String requests = text(device.command("requests"));
        // Two PUTs reach the store, one under video/ and the cover under an oss_ key, and the keys
        // are then registered with a pic_key that starts with oss_.
        assertTrue(requests, requests.contains("PUT /video/") && requests.contains("PUT /oss_"));
        assertTrue(requests, requests.contains("POST /core/attachment/Attachment/uploadOssVideoNew\n  video_key=video/shot.mp4\n  pic_key=oss_"));

        device.command("tap 发布");
        device.command("wait");
        requests = text(device.command("requests"));
        // The post has empty content and takes its video and pics from aids 71 and 72.
        assertTrue(requests, requests.contains("POST /mag/circle/v1/Show/contentAdd\n  circle_id=31\n  content=\n  video=71\n  pics=72"));
    }

    @Test
    public void anEmptyPostIsNotSentAndNoPlaceIsLocatedWithoutAFix() throws Exception {
        DeviceShell device = boot();
        device.command("open magapp://showPost?circle_id=1&circleTitle=旅行圈");
        device.command("wait");
        device.command("tap 发布");
        // With neither text nor a picture, the publish tap is refused with a toast, and the last
        // check confirms nothing was sent.
        assertEquals("请添加内容或图片!", ShadowToast.getTextOfLatestToast());

        device.command("tap position");
        device.command("wait");
        // Without the property, the place picker shows that locating failed, and tapping
        // position_none restores the placeholder label.
        assertTrue(text(device.command("screen")).contains("TextView #position_current \"定位失败\""));
        device.command("tap position_none");
        assertTrue(text(device.command("screen")).contains("TextView #locplace \"所在位置\""));
        assertFalse(text(device.command("requests")).contains("contentAdd"));
    }

    @Test
    public void aNearbyPostWithoutAFixTellsOfTheFailureAndCanBeTriedAgain() throws Exception {
        DeviceShell device = boot();
        // type=near marks a nearby post; with no location set, each publish tap fails with a retry
        // toast.
        device.command("open magapp://showPost?circle_id=1&circleTitle=旅行圈&type=near");
        device.command("wait");
        device.command("type content 楼下新开的面馆");
        device.command("tap 发布");
        assertEquals("发布失败，请重试", ShadowToast.getTextOfLatestToast());
        // Resetting the toasts shows the second toast is new, so the retry was refused again
        // rather than the old toast being read.
        ShadowToast.reset();
        device.command("tap 发布");
        assertEquals("发布失败，请重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLongPostNeedsATitleAndIsSentWithItsText() throws Exception {
        DeviceShell device = boot();
        device.command("open magapp://longcontentPost?circleId=1&title=旅行圈");
        device.command("wait");
        device.command("tap 发布");
        // The long post editor refuses to publish without a title, using the same toast as the
        // thread editor.
        assertEquals("请添加标题后发布...", ShadowToast.getTextOfLatestToast());

        device.command("type title 青岛三日游攻略");
        device.command("type 内容 第一天去栈桥");
        device.command("tap 发布");
        device.command("wait");
        String requests = text(device.command("requests"));
        // Content is matched only up to its name, and the typed words are checked anywhere in the
        // requests, so how the body is encoded is left open.
        assertTrue(requests, requests.contains("POST /mag/circle/v1/Show/contentTextAdd\n  title=青岛三日游攻略\n  content="));
        assertTrue(requests, requests.contains("第一天去栈桥"));
    }
}
