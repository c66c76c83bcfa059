/*
 * Keeps two parallel lists: sections holds the path of every piece, including one still being
 * recorded, and durations holds the length of each finished piece. Their sum plus the live time is
 * the recorded length. Starting a piece adds its path and posts tick every 100 ms; ending it stops
 * the recorder, keeps or drops the piece and removes tick. The recorder opens in onResume once
 * every permission is granted and closes in onPause after any running piece has ended; finish
 * deletes the piece files.
 */
package net.duohuo.magappx.video.videorecord;

import android.Manifest;
import android.content.pm.PackageManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.thread.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.core.util.FileUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.SectionProgressBar;
import net.duohuo.magappx.main.user.view.ShortPopWindow;
import net.duohuo.magappx.video.util.Config;
import net.duohuo.magappx.video.util.RecordSettings;
import net.duohuo.magappx.video.videorecord.util.VideoRecorder;
import net.duohuo.magappx.video.videorecord.view.CircleProgressBar;
import net.duohuo.magappx.video.videorecord.view.FocusIndicator;
import net.duohuo.magappx.video.videorecord.view.VideoPreviewPopWindow;

/**
 * The short video camera ("seniorShortVideo"): a tap on the shot button records a piece until the
 * pause button (or the longest length) ends it, at the chosen speed, at once or after a count down.
 * Pieces can be taken back one by one; the finish button joins them and shows the video with the
 * filter chosen, and its saved copy comes back as "video" with its "duration". A tap on the preview
 * focuses there; the flash and the camera can be switched.
 */
@SchemeName("seniorShortVideo")
public class ShotVideoActivity extends MagBaseActivity {

    @BindView(R.id.delete_video)
    View mDeleteBtn;
    @BindView(R.id.flash_lamp)
    View mSwitchFlashBtn;
    @BindView(R.id.preview)
    GLSurfaceView preview;
    @BindView(R.id.record_progressbar)
    SectionProgressBar mSectionProgressBar;
    @BindView(R.id.video_camera_slider)
    View rlbuttonV;
    @BindView(R.id.video_camera_progress)
    CircleProgressBar progressBar;
    @BindView(R.id.concat)
    ImageView mConcatBtn;
    @BindView(R.id.shot_time)
    TextView shotTimeV;
    @BindView(R.id.beauty_icon)
    ImageView beautyIconV;
    @BindView(R.id.beauty_text)
    TextView beautyTextV;
    @BindView(R.id.filter_icon)
    ImageView filterIconV;
    @BindView(R.id.filter_text)
    TextView filterTextV;
    @BindView(R.id.focus_indicator)
    FocusIndicator mFocusIndicator;
    @BindView(R.id.ll_speed)
    View allSpeedV;
    @BindView(R.id.super_slow_speed_text)
    TextView superSlowSpeedV;
    @BindView(R.id.slow_speed_text)
    TextView slowSpeedV;
    @BindView(R.id.normal_speed_text)
    TextView normalSpeedV;
    @BindView(R.id.fast_speed_text)
    TextView fastSlowSpeedV;
    @BindView(R.id.super_fast_speed_text)
    TextView superfastSlowSpeedV;
    @BindView(R.id.bg_view_white)
    View bgViewWhite;
    @BindView(R.id.close)
    View closev;
    @BindView(R.id.top_item)
    View topItemV;
    @BindView(R.id.right_item)
    View rightItemV;
    @BindView(R.id.bottom_item)
    View bottomItemV;
    @BindView(R.id.top_item_right)
    View topItemRightV;
    @BindView(R.id.video_shot_icon_suspend)
    View videoShotIconSuspendV;
    @BindView(R.id.video_shot_icon)
    ImageView videoShotIconV;
    @BindView(R.id.count_down_img)
    ImageView countDownImgV;
    @BindView(R.id.time_view)
    View timeviewV;
    @BindView(net.duohuo.core.R.id.time)
    TextView countDowntimeV;
    @BindView(R.id.video_camera_tip)
    TextView videoCameraTip;
    @BindView(R.id.count_down_text)
    TextView countDownTextV;
    @BindView(R.id.flash_lamp_text)
    TextView flashLampTextV;
    @BindView(R.id.rotate_text)
    TextView rotateTextV;
    @BindView(R.id.rl_button)
    View rlView;
    @BindView(R.id.count_down_view)
    View countDownViewV;
    @BindColor(R.color.white)
    int white;
    @BindColor(R.color.short_red)
    int short_red;

    /**
     * Created on the preview in onCreate, then opened and closed as the activity resumes and
     * pauses.
     */
    VideoRecorder recorder;

    /**
     * While a piece records, sections has one entry more than durations; otherwise both lists have
     * the same size, and deleting a piece relies on that.
     */
    final List<String> sections = new ArrayList<>();

    final List<Long> durations = new ArrayList<>();

    /**
     * Taken from RECORD_SPEED_ARRAY by onSpeedClicked and used for the next piece started.
     */
    double speed = 1;

    String filterName = "normal";

    /**
     * Seconds still to wait, counted down by countDownTick.
     */
    int countDown;

    /** Moves the ring and the time on while a piece is recorded, and ends it at the longest length. */
    final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Looks one tick ahead, so the piece stops before it passes the limit: e.g. 10000 ms
            // kept plus 4950 ms live gives 15050 and ends the piece now.
            long recorded = recorded() + 100;
            if (recorded >= RecordSettings.MAX_RECORD_DURATION) {
                videoShotIconSuspendClick();
                return;
            }
            showTime(recorded);
            // Keeps repeating until videoShotIconSuspendClick removes it.
            preview.postDelayed(this, 100);
        }
    };

    final Runnable countDownTick = new Runnable() {
        @Override
        public void run() {
            // Starting from 3, it shows 3, 2 and 1 a second apart and starts recording on the
            // third tick, 3 seconds after the tap.
            countDown--;
            if (countDown > 0) {
                countDowntimeV.setText(String.valueOf(countDown));
                preview.postDelayed(this, 1000);
            } else {
                timeviewV.setVisibility(View.GONE);
                startSection();
            }
        }
    };

    /**
     * Measured with elapsedRealtime, so a change to the wall clock can't bend the recorded length.
     */
    long recordedStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shot_video_activity);
        setSwipeBackEnable(false);
        recorder = new VideoRecorder(preview);
        // Section files are written straight into this folder.
        new File(Config.VIDEO_STORAGE_DIR).mkdirs();
        preview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only lifting the finger focuses, at that point; returning true consumes the
                // whole gesture.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mFocusIndicator.focus(event.getX(), event.getY());
                    recorder.focus(event.getX(), event.getY(), new VideoRecorder.FocusCallback() {
                        @Override
                        public void onFocus(boolean success) {
                            mFocusIndicator.focusDone(success);
                        }
                    });
                }
                return true;
            }
        });
        videoShotIconV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSection();
            }
        });
        // Starts at normal speed, index 2 of the array, so speed is 1 and that label is red.
        onSpeedClicked(findViewById(R.id.normal_speed));
        showSections();
    }

    @Override
    protected void onResume() {
        super.onResume();
        preview.onResume();
        // If any permission is missing, all three are requested, and opening waits for
        // onRequestPermissionsResult.
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, 1);
                return;
            }
        }
        recorder.open();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A single denial closes the screen.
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
        // Ending a running piece here keeps what was recorded before the recorder closes. A
        // pending count down is dropped, so recording can't start while paused.
        if (recorder.isRecording()) {
            videoShotIconSuspendClick();
        }
        preview.removeCallbacks(countDownTick);
        timeviewV.setVisibility(View.GONE);
        recorder.close();
        preview.onPause();
    }

    /**
     * E.g. pieces of 4000 and 3500 ms plus 1200 ms since the current start give 8700.
     */
    long recorded() {
        long total = 0;
        for (long duration : durations) {
            total += duration;
        }
        if (recorder.isRecording()) {
            total += SystemClock.elapsedRealtime() - recordedStart;
        }
        return total;
    }

    void showTime(long recorded) {
        // The ring shows a fraction of the longest length: 7500 ms fills half and reads 7.5.
        progressBar.setProgress((float) recorded / RecordSettings.MAX_RECORD_DURATION);
        shotTimeV.setText(String.format("%.1f秒", recorded / 1000f));
    }

    void startSection() {
        if (recorder.isRecording()) {
            return;
        }
        if (recorded() >= RecordSettings.MAX_RECORD_DURATION) {
            showToast("已达到最长拍摄时间");
            return;
        }
        // Named by the current count, e.g. section_2.mp4 after two kept pieces; after a deletion
        // the index is used again and the file rewritten.
        String path = Config.VIDEO_STORAGE_DIR + "section_" + sections.size() + ".mp4";
        // On failure nothing is added, so the two lists stay in step.
        if (!recorder.startRecord(path, speed)) {
            showToast("无法录制视频");
            return;
        }
        // The side controls, the speeds and the delete and finish buttons stay hidden until the
        // piece ends.
        sections.add(path);
        recordedStart = SystemClock.elapsedRealtime();
        videoShotIconV.setVisibility(View.GONE);
        videoShotIconSuspendV.setVisibility(View.VISIBLE);
        topItemV.setVisibility(View.GONE);
        rightItemV.setVisibility(View.GONE);
        allSpeedV.setVisibility(View.GONE);
        videoCameraTip.setVisibility(View.GONE);
        mDeleteBtn.setVisibility(View.GONE);
        mConcatBtn.setVisibility(View.GONE);
        preview.postDelayed(tick, 100);
    }

    /** Ends the piece being recorded. */
    @OnClick(R.id.video_shot_icon_suspend)
    public void videoShotIconSuspendClick() {
        // Removed first, so no pending tick can run once the piece has ended.
        preview.removeCallbacks(tick);
        if (!recorder.isRecording()) {
            return;
        }
        long duration = recorder.stopRecord();
        // A piece of zero length is dropped: its path, the last entry, is removed and its file
        // deleted, which keeps the two lists the same size.
        if (duration > 0) {
            durations.add(duration);
        } else {
            FileUtil.deleteFile(sections.remove(sections.size() - 1));
        }
        videoShotIconV.setVisibility(View.VISIBLE);
        videoShotIconSuspendV.setVisibility(View.GONE);
        topItemV.setVisibility(View.VISIBLE);
        rightItemV.setVisibility(View.VISIBLE);
        allSpeedV.setVisibility(View.VISIBLE);
        showSections();
    }

    void showSections() {
        // With no pieces only the tip shows; delete, finish and the time appear once a piece is
        // kept.
        boolean any = !sections.isEmpty();
        mDeleteBtn.setVisibility(any ? View.VISIBLE : View.GONE);
        mConcatBtn.setVisibility(any ? View.VISIBLE : View.GONE);
        shotTimeV.setVisibility(any ? View.VISIBLE : View.GONE);
        videoCameraTip.setVisibility(any ? View.GONE : View.VISIBLE);
        showTime(recorded());
    }

    /** Takes the last piece back. */
    @OnClick(R.id.delete_video)
    public void deleteVideoClick() {
        // While recording, the last path is the live piece with no duration yet, so deleting here
        // would pull the lists out of step.
        if (sections.isEmpty() || recorder.isRecording()) {
            return;
        }
        FileUtil.deleteFile(sections.remove(sections.size() - 1));
        durations.remove(durations.size() - 1);
        showSections();
    }

    /** Joins the pieces and shows the video; its saved copy is the result. */
    @OnClick(R.id.concat)
    public void concatClick() {
        if (sections.isEmpty() || recorder.isRecording()) {
            return;
        }
        showProgress("处理中...");
        // doInBackground does the joining and sets joined, which doInUI then reads.
        ThreadWorker.execute(new Task(getActivity()) {
            boolean joined;

            @Override
            public void doInBackground() {
                joined = VideoRecorder.concat(sections, Config.RECORD_FILE_PATH);
            }

            @Override
            public void doInUI(Object data, Integer what) {
                hideProgress();
                if (!joined) {
                    showToast("视频处理失败");
                    return;
                }
                // The joined file is shown with the current filterName.
                VideoPreviewPopWindow window = new VideoPreviewPopWindow(getActivity(), Config.RECORD_FILE_PATH, false, filterName, 2);
                window.setAddDismissListener(new VideoPreviewPopWindow.AddDismissListener() {
                    @Override
                    public void onAddDismissListener(String path, long duration) {
                        // An empty or missing path leaves the camera open with its pieces.
                        if (path == null || path.length() == 0) {
                            return;
                        }
                        // "duration" is put here as a long.
                        setResult(RESULT_OK, getIntent().putExtra("video", path).putExtra("duration", duration));
                        finish();
                    }
                });
                window.show(getActivity());
            }
        });
    }

    @OnClick(R.id.flash_lamp)
    public void onClickSwitchFlash(View v) {
        // A false result means the current camera has no flash; the label then stays as it was.
        if (!recorder.switchFlash()) {
            showToast("当前摄像头没有闪光灯");
            return;
        }
        flashLampTextV.setText(recorder.isFlashOn() ? "闪光灯开" : "闪光灯关");
    }

    /** Beauty levels are offered; the plain camera has no beauty, so the level only shows. */
    @OnClick({R.id.beauty_icon, R.id.beauty_text})
    public void onClickBeauty(View v) {
        ShortPopWindow window = new ShortPopWindow(getActivity(), 1, 0);
        window.setAddOnClickListener(new ShortPopWindow.AddOnClickListener() {
            @Override
            public void addOnClickListener(String level) {
                // Level "0" shows the plain label; any other level is appended to it.
                beautyTextV.setText("0".equals(level) ? "美颜" : "美颜" + level);
            }
        });
        window.show(getActivity());
    }

    /** The filter chosen is the one the video is shown and saved with. */
    @OnClick({R.id.filter_icon, R.id.filter_text})
    public void onClickFilter(View v) {
        ShortPopWindow window = new ShortPopWindow(getActivity(), 2, 1);
        window.setAddOnClickListener(new ShortPopWindow.AddOnClickListener() {
            @Override
            public void addOnClickListener(String name) {
                // Read only when the pieces are joined, so the filter may change any time before
                // that.
                filterName = name;
            }
        });
        window.show(getActivity());
    }

    @OnClick(R.id.close)
    public void closeClick() {
        finish();
    }

    @OnClick(R.id.count_down)
    public void countDownClick() {
        countDownViewV.setVisibility(countDownViewV.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** Starts the count down; recording begins when it ends. */
    @OnClick(R.id.count_down_btn_view)
    public void countDownViewClick() {
        countDownViewV.setVisibility(View.GONE);
        // The panel closes either way; a running recording ignores the count down.
        if (recorder.isRecording()) {
            return;
        }
        countDown = 3;
        countDowntimeV.setText(String.valueOf(countDown));
        timeviewV.setVisibility(View.VISIBLE);
        // The first tick comes after a full second.
        preview.postDelayed(countDownTick, 1000);
    }

    @OnClick(R.id.rotate)
    public void onClickSwitchCamera(View v) {
        recorder.switchCamera();
        // The label is reset rather than read from the new camera.
        flashLampTextV.setText("闪光灯");
    }

    @OnClick({R.id.super_slow_speed, R.id.slow_speed, R.id.normal_speed, R.id.fast_speed, R.id.super_fast_speed})
    public void onSpeedClicked(View v) {
        // ids, texts and RECORD_SPEED_ARRAY line up by index: fast_speed is index 3 and gives 1.5.
        // A view not in the list turns every label white and leaves speed unchanged.
        int[] ids = {R.id.super_slow_speed, R.id.slow_speed, R.id.normal_speed, R.id.fast_speed, R.id.super_fast_speed};
        TextView[] texts = {superSlowSpeedV, slowSpeedV, normalSpeedV, fastSlowSpeedV, superfastSlowSpeedV};
        for (int i = 0; i < ids.length; i++) {
            boolean chosen = ids[i] == v.getId();
            texts[i].setTextColor(chosen ? short_red : white);
            if (chosen) {
                speed = RecordSettings.RECORD_SPEED_ARRAY[i];
            }
        }
    }

    @Override
    public void finish() {
        // the pieces are only the camera's work files
        for (String section : sections) {
            // Runs on every close, including after a result; the joined file at RECORD_FILE_PATH
            // is kept.
            FileUtil.deleteFile(section);
        }
        super.finish();
    }
}
