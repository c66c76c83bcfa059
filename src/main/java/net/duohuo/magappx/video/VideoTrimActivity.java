/*
 * Reads the source video's length to size both seek bars, then lets the user drag a start and an
 * end. The listener keeps the two in order and within the longest length, and the video seeks to
 * the start. The action button hands the range to a new TXVideoEditer. The editor's progress and
 * completion are posted to the UI thread, which updates the dialog and, on success, sets the
 * result and closes the screen.
 */
package net.duohuo.magappx.video;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.fastjson.JSONArray;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;
import com.tencent.ugc.TXVideoInfoReader;

import java.io.File;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.video.util.Config;
import net.duohuo.magappx.video.util.RecordSettings;
import net.duohuo.magappx.video.videorecord.view.CustomProgressDialog;

/**
 * Trims the video at "key_video_editer_path" to the part between the start and the end chosen
 * (at most the longest short video); the part is made by the video editor and comes back as
 * "result" (a JSON array of its path) with its "duration" in seconds.
 */
public class VideoTrimActivity extends MagBaseActivity {

    VideoView videoView;

    SeekBar startBar;

    SeekBar endBar;

    TextView timeV;

    String videoPath;

    CustomProgressDialog processingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_trim_activity);
        setTitle("裁剪");
        videoPath = getIntent().getStringExtra("key_video_editer_path");
        // A missing path skips the read, so a missing path and an unreadable file both end in the
        // error toast and finish.
        TXVideoEditConstants.TXVideoInfo info = videoPath == null ? null : TXVideoInfoReader.getInstance().getVideoFileInfo(videoPath);
        if (info == null) {
            showToast("视频文件错误");
            finish();
            return;
        }
        videoView = (VideoView) findViewById(R.id.videoView);
        startBar = (SeekBar) findViewById(R.id.trim_start);
        endBar = (SeekBar) findViewById(R.id.trim_end);
        timeV = (TextView) findViewById(R.id.trim_time);
        // The bars count in the unit of info.duration, which the code compares with the
        // millisecond limit and divides by 1000 to show seconds.
        int duration = (int) info.duration;
        startBar.setMax(duration);
        endBar.setMax(duration);
        // E.g. a 40000 ms video opens with 0 to 15000 chosen; a 9000 ms video opens with all of it
        // chosen.
        endBar.setProgress((int) Math.min(duration, RecordSettings.MAX_RECORD_DURATION));
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The listener's own setProgress calls on the other bar arrive with fromUser false
                // and stop here, so moving one bar never loops back.
                if (!fromUser) {
                    return;
                }
                // the end stays after the start, and no further than the longest length
                if (seekBar == startBar) {
                    // E.g. start dragged to 5000 with the end at 30000: min(30000, 20000) = 20000,
                    // so the end comes back to 20000. Start dragged to 20000 past an end of 15000
                    // pushes the end to 20000, an empty range.
                    int end = Math.max(progress, Math.min(endBar.getProgress(), progress + (int) RecordSettings.MAX_RECORD_DURATION));
                    endBar.setProgress(end);
                    videoView.seekTo(progress);
                } else {
                    // E.g. end dragged to 30000 with the start at 5000: max(5000, 15000) = 15000
                    // moves the start up. End dragged to 3000, before a start of 5000, pulls the
                    // start down to 3000.
                    int start = Math.min(progress, Math.max(startBar.getProgress(), progress - (int) RecordSettings.MAX_RECORD_DURATION));
                    startBar.setProgress(start);
                    videoView.seekTo(start);
                }
                showTime();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        startBar.setOnSeekBarChangeListener(listener);
        endBar.setOnSeekBarChangeListener(listener);
        showTime();
        videoView.setVideoPath(videoPath);
        videoView.start();
        processingDialog = new CustomProgressDialog(this, "处理中...");
        getNavigator().setActionText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trim();
            }
        });
    }

    void showTime() {
        // Shown as seconds with one decimal, e.g. 15000 as 15.0.
        timeV.setText(String.format("%.1f秒 - %.1f秒", startBar.getProgress() / 1000f, endBar.getProgress() / 1000f));
    }

    void trim() {
        final long start = startBar.getProgress();
        final long end = endBar.getProgress();
        // Catches the empty range the bars allow when one bar is pushed onto the other.
        if (end <= start) {
            showToast("请选择要保留的部分");
            return;
        }
        videoView.pause();
        // The output file sits in the storage folder, which may not exist yet.
        new File(Config.VIDEO_STORAGE_DIR).mkdirs();
        TXVideoEditer editer = new TXVideoEditer();
        editer.setVideoPath(videoPath);
        editer.setCutFromTime(start, end);
        editer.setVideoGenerateListener(new TXVideoEditer.TXVideoGenerateListener() {
            @Override
            public void onGenerateProgress(final float progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Progress is scaled by 100, so 0.42 shows as 42.
                        processingDialog.setProgress((int) (100 * progress));
                    }
                });
            }

            @Override
            public void onGenerateComplete(final TXVideoEditConstants.TXGenerateResult result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        processingDialog.dismiss();
                        if (result.retCode != 0) {
                            showToast("视频处理失败");
                            return;
                        }
                        JSONArray array = new JSONArray();
                        array.add(Config.TRIM_FILE_PATH);
                        // The duration is in whole seconds, truncated: 2000 to 9500 ms gives "7".
                        // The extras go on the activity's own intent, which is handed back as the
                        // result.
                        setResult(RESULT_OK, getIntent().putExtra("result", array.toJSONString()).putExtra("duration", "" + (end - start) / 1000));
                        finish();
                    }
                });
            }
        });
        processingDialog.show();
        editer.generateVideo(TXVideoEditConstants.VIDEO_COMPRESSED_720P, Config.TRIM_FILE_PATH);
    }
}
