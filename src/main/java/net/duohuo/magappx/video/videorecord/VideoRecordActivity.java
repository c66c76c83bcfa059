/*
 * Shows a live camera preview and drives one VideoRecorder through the screen's lifecycle. The
 * camera is opened only once all three permissions are held, either in onResume or in the
 * permission callback. onPause drops any take in progress and releases the camera. The elapsed
 * time is shown by a self-reposting tick that also enforces the length limit. A take goes on to
 * the transcode screen only when the recorder reports a positive length.
 */
package net.duohuo.magappx.video.videorecord;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;

import java.io.File;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.video.VideoTranscodeActivity;
import net.duohuo.magappx.video.util.Config;
import net.duohuo.magappx.video.util.RecordSettings;
import net.duohuo.magappx.video.videorecord.util.VideoRecorder;

/**
 * Records a video ("videoRecord"): a tap starts, another tap (or the longest length) stops; the
 * video then goes to the compress screen, whose answer ("result", "duration", "mediatype") is this
 * screen's, with the video's path as "video" too (as the show post reads a video shot).
 */
@SchemeName("videoRecord")
public class VideoRecordActivity extends MagBaseActivity {

    /**
     * Every take is written to this one path, so the directory must exist before recording starts.
     */
    static final String RECORD_PATH = Config.VIDEO_STORAGE_DIR + "video_record.mp4";

    GLSurfaceView preview;

    ImageView recordV;

    TextView timeV;

    VideoRecorder recorder;

    /**
     * Set from the same elapsedRealtime clock as the recorder's own start, so the shown time and
     * the limit check follow the recorder's count.
     */
    long recordStart;

    /**
     * Runs every 100 ms on the UI thread while recording, posted through the preview view. For
     * example, 1260 ms recorded shows 1.3 with one decimal. Reaching the limit calls stop instead
     * of rescheduling, so the take is handed on just as after a tap.
     */
    final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long recorded = SystemClock.elapsedRealtime() - recordStart;
            if (recorded >= RecordSettings.MAX_RECORD_DURATION) {
                stop();
                return;
            }
            timeV.setText(String.format("%.1f秒", recorded / 1000f));
            preview.postDelayed(this, 100);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_record_activity);
        setSwipeBackEnable(false);
        preview = (GLSurfaceView) findViewById(R.id.preview);
        recordV = (ImageView) findViewById(R.id.video_shot_icon);
        timeV = (TextView) findViewById(net.duohuo.core.R.id.time);
        recorder = new VideoRecorder(preview);
        // MediaRecorder opens the output file while preparing, so the folder has to be there or
        // startRecord returns false.
        new File(Config.VIDEO_STORAGE_DIR).mkdirs();
        recordV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recorder.isRecording()) {
                    stop();
                } else if (recorder.startRecord(RECORD_PATH, 1)) {
                    recordStart = SystemClock.elapsedRealtime();
                    recordV.setImageResource(R.drawable.shot_suspend);
                    // The first tick comes 100 ms after the start, and each tick posts the next.
                    preview.postDelayed(tick, 100);
                } else {
                    showToast("无法录制视频");
                }
            }
        });
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.rotate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recorder.switchCamera();
            }
        });
    }

    /**
     * Shared by the tap and the tick. The controls go back to idle even when the recorder reports
     * 0 ms, and in that case no file is sent on.
     */
    void stop() {
        preview.removeCallbacks(tick);
        recordV.setImageResource(R.drawable.shot_record);
        timeV.setText("点击开始录制");
        if (recorder.stopRecord() > 0) {
            Intent intent = new Intent(this, VideoTranscodeActivity.class);
            intent.putExtra("key_video_editer_path", RECORD_PATH);
            startActivityForResult(intent, IntentUtils.code_video_edit);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The GL view is resumed whatever the permission state, so its surface, and with it the
        // preview texture, can exist by the time the camera opens.
        preview.onResume();
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // All three are asked for again together when any one is missing. The camera is
                // then opened from onRequestPermissionsResult, not here.
                ActivityCompat.requestPermissions(this, permissions, 1);
                return;
            }
        }
        recorder.open();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A single denial closes the screen. An empty result array passes the loop and goes on to
        // open, where a failing Camera.open just leaves no camera.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                showToast("请允许使用相机和麦克风");
                finish();
                return;
            }
        }
        recorder.open();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A take still running when the screen leaves is dropped: its length is ignored and the
        // transcode screen isn't started.
        if (recorder.isRecording()) {
            preview.removeCallbacks(tick);
            recorder.stopRecord();
            recordV.setImageResource(R.drawable.shot_record);
        }
        // Releases the camera while the screen is hidden, and onResume opens it again. close's own
        // stopRecord then returns 0, because recording was already stopped above.
        recorder.close();
        preview.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IntentUtils.code_video_edit && resultCode == RESULT_OK) {
            // "result" is parsed as a JSON array and its first entry is used, so a RESULT_OK
            // answer must carry data with that extra. The same intent object, with "video" added,
            // is returned.
            setResult(RESULT_OK, data.putExtra("video", JSONArray.parseArray(data.getStringExtra("result")).getString(0)));
            finish();
        }
    }
}
