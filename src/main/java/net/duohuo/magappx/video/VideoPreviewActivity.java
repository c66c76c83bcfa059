/*
 * Previews a captured file in one of two modes chosen by the "name" extra. With no name, the
 * "path" file is decoded as a still image and the bottom bar is shown; its concat button returns
 * RESULT_OK with the launch intent and delete just closes. With a name, the file plays through
 * PLShortVideoEditor with that built-in filter, the filter picker appears only for "normal", and
 * next saves the filtered video to Config.EDITED_FILE_PATH behind a progress dialog, then returns
 * the saved path and duration as the result. mShortVideoEditorStatus lets startPlayback choose
 * between starting and resuming.
 */
package net.duohuo.magappx.video;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.user.view.ShortPopWindow;
import net.duohuo.magappx.video.util.Config;
import net.duohuo.magappx.video.videorecord.view.CustomProgressDialog;

public class VideoPreviewActivity extends MagBaseActivity {
    @BindView(R.id.preview_video)
    GLSurfaceView preview;
    String filePath = "";
    int color = R.color.grey_shallow;
    @BindView(R.id.pic)
    ImageView picV;
    @BindView(R.id.right_item)
    View rightItemV;
    @BindView(R.id.next)
    View nextV;
    @BindView(R.id.bottom_item)
    View bottomItemV;
    @BindView(R.id.filter_text)
    TextView filterTextV;

    private PLShortVideoEditor plShortVideoEditor;
    /**
     * Mirrors the editor's playback state so startPlayback knows whether to start fresh or resume;
     * stopPlayback resets it to Idle.
     */
    private PLShortVideoEditorStatus mShortVideoEditorStatus = PLShortVideoEditorStatus.Idle;
    /**
     * Filter name; empty means image mode, in which plShortVideoEditor, setting and
     * mProcessingDialog stay null.
     */
    String name = "";
    private PLVideoEditSetting setting;
    private CustomProgressDialog mProcessingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_preview_pop_window);
        setSwipeBackEnable(false);

        filterTextV.setShadowLayer(8, 3, 3, color);
        filePath = getIntent().getStringExtra("path");
        name = getIntent().getStringExtra("name");
        // Image mode: no editor is created, and the next and filter buttons are hidden, since
        // their handlers use the editor.
        if (TextUtils.isEmpty(name)) {
            preview.setVisibility(View.GONE);
            picV.setVisibility(View.VISIBLE);
            picV.setImageBitmap(getLoacalBitmap(filePath));
            rightItemV.setVisibility(View.GONE);
            nextV.setVisibility(View.GONE);
            bottomItemV.setVisibility(View.VISIBLE);
        } else {
            preview.setVisibility(View.VISIBLE);
            picV.setVisibility(View.GONE);
            rightItemV.setVisibility(name.equals("normal") ? View.VISIBLE : View.GONE);
            nextV.setVisibility(View.VISIBLE);
            bottomItemV.setVisibility(View.GONE);
            setting = new PLVideoEditSetting();
            setting.setSourceFilepath(filePath);
            setting.setDestFilepath(Config.EDITED_FILE_PATH);
            // Keeps the source file; the filtered result is written to a separate destination.
            setting.setKeepOriginFile(true);
            plShortVideoEditor = new PLShortVideoEditor(preview, setting);
            plShortVideoEditor.setBuiltinFilter(name);
            // Status is still Idle here, so this starts rather than resumes.
            startPlayback();

            mProcessingDialog = new CustomProgressDialog(getActivity(), "处理中...");

            mProcessingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    // Cancelling the dialog aborts the save in progress.
                    plShortVideoEditor.cancelSave();
                }
            });

            plShortVideoEditor.setVideoSaveListener(new PLVideoSaveListener() {
                @Override
                public void onSaveVideoSuccess(final String videoPath) {
                    mProcessingDialog.dismiss();
                    LogUtil.i("xsx", "s：" + videoPath);
                    // Duration is read before posting to the UI thread, where the result is built.
                    final long time = plShortVideoEditor.getDurationMs();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Reusing the launch intent returns its original extras alongside
                            // "video" and "duration".
                            Intent it = getIntent();
                            it.putExtra("video", videoPath);
                            it.putExtra("duration", time);
                            setResult(RESULT_OK, it);
                            // Playback is stopped before finishing so the editor is not left
                            // playing.
                            stopPlayback();
                            finish();
                        }
                    });

                }

                @Override
                public void onSaveVideoFailed(final int errorCode) {
                    // A failed save logs the code and dismisses the dialog, so the user can try
                    // again.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mProcessingDialog.dismiss();
                            LogUtil.i("xsx", "错误码： " + errorCode);
                        }
                    });

                }

                @Override
                public void onSaveVideoCanceled() {
                    // Only logs; when the cancel comes from the dialog, the dialog has already
                    // closed.
                    LogUtil.i("xsx", "取消");
                }

                @Override
                public void onProgressUpdate(float percent) {
                    // Treats percent as a fraction and truncates to a whole number: 0.425 shows
                    // 42.
                    mProcessingDialog.setProgress((int) (100 * percent));
                }
            });
        }


    }

    @OnClick(R.id.black)
    public void blackClick() {
        // Only video mode has an editor to stop.
        if (!TextUtils.isEmpty(name)) stopPlayback();
        finish();
    }

    @OnClick(R.id.right_item)
    public void rightItemClick() {
        ShortPopWindow shortPopWindow = new ShortPopWindow(getActivity(), 2, 1);
        shortPopWindow.show(getActivity());
        shortPopWindow.setAddOnClickListener(new ShortPopWindow.AddOnClickListener() {
            @Override
            public void addOnClickListener(String tag) {
                // The chosen tag replaces name, so later back presses still see video mode and
                // stop playback.
                name = tag;
                plShortVideoEditor.setBuiltinFilter(name);
            }
        });
    }

    @OnClick(R.id.next)
    public void nextClick() {
        // Save results arrive through the listener set in onCreate.
        mProcessingDialog.show();
        plShortVideoEditor.save();
    }

    @OnClick(R.id.delete_video)
    public void deleteVideoClick() {
        finish();
    }

    @OnClick(R.id.concat)
    public void concatClick() {
        // Returns RESULT_OK without a "video" extra, unlike a completed save.
        Intent it = getIntent();
        setResult(RESULT_OK, it);
        finish();
    }

    private void startPlayback() {
        // A Playing status makes this a no-op.
        if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Idle) {
            plShortVideoEditor.startPlayback();
            mShortVideoEditorStatus = PLShortVideoEditorStatus.Playing;
        } else if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Paused) {
            plShortVideoEditor.resumePlayback();
            mShortVideoEditorStatus = PLShortVideoEditorStatus.Playing;
        }
    }

    private void stopPlayback() {
        plShortVideoEditor.stopPlayback();
        mShortVideoEditorStatus = PLShortVideoEditorStatus.Idle;
    }

    private void pausePlayback() {
        plShortVideoEditor.pausePlayback();
        // Marks Paused so the next startPlayback resumes instead of restarting.
        mShortVideoEditorStatus = PLShortVideoEditorStatus.Paused;
    }

    private enum PLShortVideoEditorStatus {
        Idle,
        Playing,
        Paused
    }

    /**
     * 加载本地图片
     */
    public static Bitmap getLoacalBitmap(String url) {
        // Returns null when the file cannot be opened; otherwise the whole image is decoded at
        // full size.
        try {
            FileInputStream fis = new FileInputStream(url);
            return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            LogUtil.i("xsx", "error: " + e.getMessage());
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        // Same as the black button: stop playback only in video mode, then close.
        if (!TextUtils.isEmpty(name)) stopPlayback();
        finish();
    }

}
