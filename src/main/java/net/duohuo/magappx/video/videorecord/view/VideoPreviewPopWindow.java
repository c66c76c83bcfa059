/*
 * Shows a full-screen popup for a recorded clip, drawing a still decoded from the file path and,
 * unless the type is 1, playing the clip through a Qiniu short-video editor with a built-in
 * filter. In editor mode the next button shows a progress dialog and saves the filtered video to
 * Config.EDITED_FILE_PATH. The save listener then reports the saved path and duration to
 * AddDismissListener. Type 1 shows only the bottom bar, whose concat button reports an empty path
 * and zero duration. Playback state is tracked in an enum so that closing the popup stops the
 * editor first.
 */
package net.duohuo.magappx.video.videorecord.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.main.user.view.ShortPopWindow;
import net.duohuo.magappx.video.util.Config;

public class VideoPreviewPopWindow extends PopupWindow {

    /**
     * Output path of the last successful save; stays empty until onSaveVideoSuccess runs.
     */
    String videoUrl="";

    /**
     * Gets either the saved path with its duration in milliseconds, or ("", 0) from the concat
     * button.
     */
    AddDismissListener addDismissListener;
    /**
     * Value 1 selects the editor-free layout; any other value creates the editor, the progress
     * dialog and playback.
     */
    int mtype = 0;
    private PLShortVideoEditor plShortVideoEditor;
    /**
     * Lets startPlayback choose between starting and resuming, and is reset by stopPlayback.
     */
    private PLShortVideoEditorStatus mShortVideoEditorStatus = PLShortVideoEditorStatus.Idle;
    /**
     * Last filter picked in the ShortPopWindow; the starting value is never passed to the editor,
     * which gets the constructor's fname instead.
     */
    String name = "normal";
    LayoutInflater inflater;
    private CustomProgressDialog mProcessingDialog;
    Activity mContext;
    SiteConfig siteConfig;
    View topItemV;

    ImageView filterIconV;
    TextView filterTextV;
    TextView filterNameV;

    View nextV;

    private boolean openPicWaterMark;
    private boolean openCharacterWaterMark;
    private PLVideoEditSetting setting;


    public VideoPreviewPopWindow(final Activity context, String filePath, boolean isFtilerShow, String fname, final int type) {

        super(LayoutInflater.from(context).inflate(
                R.layout.video_preview_pop_window, null), IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        inflater = LayoutInflater.from(context);
        mContext = context;
        mtype = type;

        siteConfig = Ioc.get(SiteConfig.class);


        // Both flags come from one config string, so at most one can be true ("1" picture, "2"
        // text); any other value leaves both false.
        openPicWaterMark = "1".equals(siteConfig.videoWatermark);
        openCharacterWaterMark = "2".equals(siteConfig.videoWatermark);
        GLSurfaceView mPreviewView = (GLSurfaceView) getContentView().findViewById(R.id.preview_video);

        topItemV = getContentView().findViewById(R.id.top_item);
        filterIconV = getContentView().findViewById(R.id.filter_icon);
        filterTextV = getContentView().findViewById(R.id.filter_text);
        filterNameV = getContentView().findViewById(R.id.filter_name);
        nextV = getContentView().findViewById(R.id.next);
        View bottomItemV = getContentView().findViewById(R.id.bottom_item);

        ImageView pic = getContentView().findViewById(R.id.pic);
        // When isFtilerShow is true, the filter entry on the right is hidden.
        getContentView().findViewById(R.id.right_item).setVisibility(isFtilerShow ? View.GONE : View.VISIBLE);

        // Decodes the clip path directly as an image, so the still is blank if the file is missing
        // or not decodable.
        pic.setImageBitmap(getLoacalBitmap(filePath));

        if (type == 1) {
            nextV.setVisibility(View.GONE);
            bottomItemV.setVisibility(View.VISIBLE);
            topItemV.setVisibility(View.GONE);
        } else {
            topItemV.setVisibility(View.VISIBLE);
            nextV.setVisibility(View.VISIBLE);
            bottomItemV.setVisibility(View.GONE);
            // The source is the recorded file and the destination is a fixed path; keeping the
            // origin leaves the recording in place after a save.
            setting = new PLVideoEditSetting();
            setting.setSourceFilepath(filePath);
            setting.setDestFilepath(Config.EDITED_FILE_PATH);
            setting.setKeepOriginFile(true);


            // The editor renders into the preview surface, and the caller's filter is applied
            // before playback starts.
            plShortVideoEditor = new PLShortVideoEditor(mPreviewView, setting);
            plShortVideoEditor.setBuiltinFilter(fname);

            // Some callbacks post to the UI thread, so the listener and the failure path touch
            // views only from the main thread.
            plShortVideoEditor.setVideoSaveListener(new PLVideoSaveListener() {
                @Override
                public void onSaveVideoSuccess(String path) {
                    videoUrl  = path;
                    mProcessingDialog.dismiss();
                    // Duration is read from the editor in milliseconds before posting, and sent
                    // along with the path.
                    final long time = plShortVideoEditor.getDurationMs();
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (addDismissListener != null) {
                                addDismissListener.onAddDismissListener(videoUrl,time);
                            }

                        }
                    });

                }

                @Override
                public void onSaveVideoFailed(int errorCode) {
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mProcessingDialog.dismiss();
                        }
                    });
                }

                @Override
                public void onSaveVideoCanceled() {

                }

                @Override
                public void onProgressUpdate(float percentage) {
                    // The editor gives a fraction; for example 0.42 becomes 42 on the dialog.
                    mProcessingDialog.setProgress((int) (100 * percentage));
                }

            });

            mProcessingDialog = new CustomProgressDialog(context, "处理中...");
            // Cancelling the dialog cancels the running save; the canceled callback does nothing
            // more.
            mProcessingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    plShortVideoEditor.cancelSave();
                }
            });
            // The status is Idle here, so this call starts playback fresh and sets it to Playing.
            startPlayback();
        }





        getContentView().findViewById(R.id.black).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        getContentView().findViewById(R.id.right_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                final ShortPopWindow shortPopWindow = new ShortPopWindow(context,2,1);
                shortPopWindow.show(context);


                // Filter choices are applied live only when an editor exists; in type 1 the name
                // is just stored.
                shortPopWindow.setAddOnClickListener(new ShortPopWindow.AddOnClickListener() {
                    @Override
                    public void addOnClickListener(String fname) {

                        name =   fname;
                        if (plShortVideoEditor != null) {
                            plShortVideoEditor.setBuiltinFilter(name);
                        }
                    }
                });
            }
        });





        // Only visible in editor mode; the result arrives later through the save listener above.
        getContentView().findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 开始处理
                mProcessingDialog.show();

                plShortVideoEditor.save();
            }
        });


        getContentView().findViewById(R.id.delete_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();

            }
        });

        // Reports an empty path and zero duration without dismissing the popup itself.
        getContentView().findViewById(R.id.concat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (addDismissListener != null) {
                            addDismissListener.onAddDismissListener("",0);
                        }

                    }
                });
            }
        });
    }

    /**
     * Opens the file and decodes it; a missing file prints the stack trace and returns null, and
     * undecodable data also gives null.
     */
    public static Bitmap getLoacalBitmap(String url) {
        Bitmap bitmap = null;
        try {
            FileInputStream fis = new FileInputStream(url);
            bitmap = BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * Centers the popup, anchored on the layout view inside its own content.
     */
    public void show(Activity activity) {

        this.showAtLocation((View) getContentView().findViewById(R.id.layout), Gravity.CENTER, 0, 0);
    }


    private enum PLShortVideoEditorStatus {
        Idle,
        Playing,
        Paused
    }

    /**
     * Playing is a no-op, so repeated calls do not restart the clip.
     */
    private void startPlayback() {
        if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Idle) {
            plShortVideoEditor.startPlayback();
            mShortVideoEditorStatus = PLShortVideoEditorStatus.Playing;
        } else if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Paused) {
            plShortVideoEditor.resumePlayback();
            mShortVideoEditorStatus = PLShortVideoEditorStatus.Playing;
        }
    }

    /**
     * Resetting to Idle means a later startPlayback begins from the start instead of resuming.
     */
    private void stopPlayback() {
        plShortVideoEditor.stopPlayback();
        mShortVideoEditorStatus = PLShortVideoEditorStatus.Idle;
    }

    /**
     * Marks Paused so the next startPlayback resumes instead of restarting.
     */
    private void pausePlayback() {
        plShortVideoEditor.pausePlayback();
        mShortVideoEditorStatus = PLShortVideoEditorStatus.Paused;
    }

    /**
     * The back button, the delete button and outside dismissal all pass through here. The editor
     * exists only when the type is not 1, so the stop is guarded by that same test.
     */
    @Override
    public void dismiss() {
        if (mtype != 1) {
            stopPlayback();
        }

        superDismiss();
    }

    /**
     * Calls PopupWindow's own dismiss, skipping the playback stop in the override above.
     */
    private void superDismiss() {
        super.dismiss();
    }

    public void setAddDismissListener(AddDismissListener addListener) {
        this.addDismissListener = addListener;
    }

    /**
     * Callback for the popup's result: a saved video path with its duration in milliseconds, or
     * empty and zero for concat.
     */
    public interface AddDismissListener {
        void onAddDismissListener(String path,long duration);

    }


}
