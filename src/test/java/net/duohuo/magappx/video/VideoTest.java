/*
 * Drives the short-video flow on a booted device shell. It covers the camera recorder, the
 * transcode and trim screens it hands off to, and the waterfall player that caches a remote clip.
 * It also covers the full-screen picture-box player that saves into the camera folder and the
 * multi-piece shooting screen. Recording time is faked by running the main looper's clock forward.
 * Each flow ends by checking the result intent, the files written, or the broadcast sent.
 */
package net.duohuo.magappx.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.VideoView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import host.DeviceConfig;
import host.DeviceShell;
import host.ShadowDeviceMediaRecorder;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.util.MD5Encoder;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.util.DataSource;

/** Short video: recorded with the camera, compressed, trimmed or joined for the post that asked for it; played and saved. */
public class VideoTest extends DeviceConfig {
    /**
     * The recorder's output path; the compress flow hands this same path back inside a one-element
     * JSON array.
     */
    static final String RECORDED = net.duohuo.magappx.video.util.Config.VIDEO_STORAGE_DIR + "video_record.mp4";

    /** The device (its back camera records in 640x480), the site config loaded as the splash loads it. */
    static DeviceShell withCamera() throws Exception {
        DeviceShell device = new DeviceShell();
        device.quietMs = 300;
        device.boot(new File("src/test/resources/data/video"));
        // the size limit of videos
        Ioc.get(SiteConfig.class).refresh();
        // The wait lets the refreshed config arrive before any recording starts.
        device.command("wait");
        return device;
    }

    /** A recording started, the device's clock that many seconds on. */
    static DeviceShell record(int seconds) throws Exception {
        DeviceShell device = withCamera();
        device.command("open magapp://videoRecord");
        // The first tap on the shot icon starts recording.
        device.command("tap video_shot_icon");
        // idleFor runs the main looper's clock forward, so the recorder's timed work fires as if
        // that many seconds had passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return device;
    }

    @Test
    public void aRecordedVideoIsCompressedAndHandedBack() throws Exception {
        DeviceShell device = record(8);
        // Kept now because later screens take its place; its result is read from the shadow after
        // it closes.
        Activity recording = device.activity();
        // The elapsed-time label is matched only by its closing unit and quote, not by a number.
        assertTrue(String.join("\n", device.command("screen")).contains("秒\""));
        // The second tap stops the recording and starts the transcode screen at once.
        String stopped = String.join("\n", device.command("tap video_shot_icon"));
        assertTrue(stopped, stopped.contains("started net.duohuo.magappx.video.VideoTranscodeActivity"));
        // its preview plays
        device.command("tap video_play");
        assertTrue(((VideoView) device.activity().findViewById(R.id.preview)).isPlaying());

        // The tap's answer and the wait's answer are joined so the closed line is found whichever
        // one reports it.
        String done = String.join("\n", device.command("tap complete")) + String.join("\n", device.command("wait"));
        assertTrue(done, done.contains("closed net.duohuo.magappx.video.videorecord.VideoRecordActivity"));
        assertEquals(Activity.RESULT_OK, shadowOf(recording).getResultCode());
        assertEquals("[\"" + RECORDED + "\"]", shadowOf(recording).getResultIntent().getStringExtra("result"));
        // its length in whole seconds: 8 and the taps' own time, as the device recorded it
        assertEquals(ShadowDeviceMediaRecorder.lengthOf(DataSource.toDataSource(RECORDED), 0) / 1000 + "", shadowOf(recording).getResultIntent().getStringExtra("duration"));
    }

    @Test
    public void aTrimKeepsAtMostTheLongestLength() throws Exception {
        // record(15) runs the clock to exactly the longest length.
        DeviceShell device = record(15);
        Activity recording = device.activity();
        // the longest length stops the recording by itself
        device.command("wait");
        String trim = String.join("\n", device.command("tap video_trim"));
        assertTrue(trim, trim.contains("started net.duohuo.magappx.video.VideoTrimActivity"));
        // The trim range covers the whole recording, 0.0 to 15.0 seconds, so finishing without
        // moving it keeps everything.
        assertTrue(String.join("\n", device.command("screen")).contains("TextView #trim_time \"0.0秒 - 15.0秒\""));

        String done = String.join("\n", device.command("tap 完成")) + String.join("\n", device.command("wait"));
        assertTrue(done, done.contains("closed net.duohuo.magappx.video.videorecord.VideoRecordActivity"));
        String trimmed = net.duohuo.magappx.video.util.Config.TRIM_FILE_PATH;
        assertEquals("[\"" + trimmed + "\"]", shadowOf(recording).getResultIntent().getStringExtra("result"));
        // The duration reported here is the kept span, 15 seconds.
        assertEquals("15", shadowOf(recording).getResultIntent().getStringExtra("duration"));
        // With the full range kept, the trimmed file must have the same byte length as the
        // recording.
        assertEquals(new File(RECORDED).length(), new File(trimmed).length());
    }

    @Test
    public void aWaterfallVideoPlaysAndALongPressSavesAVideoToTheCamera() throws Exception {
        DeviceShell device = withCamera();
        device.command("open magapp://infoWaterfallList?cat_id=5");
        device.command("wait");
        assertTrue(String.join("\n", device.command("screen")).contains("TextView #content \"江边夜跑\""));
        // Tapping the picture opens the player, which must request the post detail for content 9
        // and then fetch the clip.
        String opened = String.join("\n", device.command("tap pic"));
        assertTrue(opened, opened.contains("started net.duohuo.magappx.video.videoplay.VideoPlayActivity"));
        device.command("wait");
        String requests = String.join("\n", device.command("requests"));
        assertTrue(requests, requests.contains("POST /mag/circle/v1/Show/showViewv2\n  content_id=9"));
        assertTrue(requests, requests.contains("GET /video/clip.mp4"));
        String url = "https://video.example/video/clip.mp4";
        // The cache name is VIDEO_ plus the MD5 of the full clip URL under the hidden .video
        // folder, and the file must hold exactly the bytes served for the clip.
        File cached = new File(Environment.getExternalStorageDirectory() + "/duohuo/magapp/.video/VIDEO_" + MD5Encoder.encode(url) + ".mp4");
        assertEquals("video bytes", new String(Files.readAllBytes(cached.toPath()), "UTF-8"));

        // the full-screen player of a picture box's video, under its cover
        device.activity().startActivity(new Intent(device.activity(), VideoPicActivity.class).putExtra("url", url).putExtra("urlPic", "https://pic.example/c.jpg"));
        device.command("wait");
        String playing = String.join("\n", device.command("screen"));
        assertTrue(playing, playing.startsWith("activity net.duohuo.magappx.video.videoplay.VideoPicActivity"));
        // prepared: its cover and ring are hidden, and it plays
        assertTrue(playing, playing.contains("#videoView") && !playing.contains("#frescoView") && !playing.contains("#circleProgress"));
        assertTrue(((VideoView) device.activity().findViewById(R.id.videoView)).isPlaying());
        // The long press opens the menu whose save entry writes the clip into DCIM/Camera under
        // the same MD5-based name.
        device.command("press videoPicView");
        device.command("wait");
        device.command("tap 保存视频");
        device.command("wait");
        File saved = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera/VIDEO_" + MD5Encoder.encode(url) + ".mp4");
        assertTrue(saved.isFile());
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast must be a media scan for the saved file, so that it shows up in the
        // gallery.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, broadcasts.get(broadcasts.size() - 1).getAction());
        // a tap on the cover closes the player
        assertTrue(String.join("\n", device.command("tap videoPicView")).contains("closed net.duohuo.magappx.video.videoplay.VideoPicActivity"));
    }

    @Test
    public void seniorShootingJoinsTheRecordedPiecesIntoTheVideo() throws Exception {
        DeviceShell device = withCamera();
        device.command("open magapp://seniorShortVideo");
        Activity shooting = device.activity();
        // two pieces, the second taken back
        for (int i = 0; i < 2; i++) {
            // Each pass starts a piece with the shot icon and pauses it with the suspend icon,
            // leaving two pieces before the delete.
            device.command("tap video_shot_icon");
            device.command("tap video_shot_icon_suspend");
        }
        device.command("tap delete_video");
        String shown = String.join("\n", device.command("screen"));
        // The join button must still show with one piece left.
        assertTrue(shown, shown.contains("#concat"));

        device.command("tap concat");
        device.command("wait");
        String done = String.join("\n", device.command("tap next")) + String.join("\n", device.command("wait"));
        assertTrue(done, done.contains("closed net.duohuo.magappx.video.videorecord.ShotVideoActivity"));
        assertEquals(Activity.RESULT_OK, shadowOf(shooting).getResultCode());
        // The path comes back under the video extra rather than the result extra the recorder
        // uses, and only the file's existence is checked.
        assertTrue(new File(shadowOf(shooting).getResultIntent().getStringExtra("video")).isFile());
    }
}
