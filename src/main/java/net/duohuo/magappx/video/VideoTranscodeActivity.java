/*
 * Previews a chosen video and hands it back to the caller, either as it is or after it has been
 * re-encoded. onCreate reads the path from the launching Intent, shows a thumbnail, and prepares
 * the VideoView, a transcoder, a progress dialog that can be cancelled and a media-file probe. The
 * click handlers then run playback, trimming, the keep-original toggle and completion. A
 * successful completion writes a one-element JSON array of the path, a duration in whole seconds
 * as a string and mediatype 2 onto the launching Intent. It then sets RESULT_OK and finishes. A
 * successful trim passes on the trim screen's result and duration instead.
 */
package net.duohuo.magappx.video;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.video.util.Config;
import net.duohuo.magappx.video.util.RecordSettings;
import net.duohuo.magappx.video.videorecord.view.CustomProgressDialog;

public class VideoTranscodeActivity extends MagBaseActivity {

    @BindView(R.id.navigator_bar)
    View navigatorBarV;
    @BindView(R.id.navi_back_text)
    View naviBackTextV;
    @BindView(R.id.icon_navi_back)
    ImageView iconNaviBackV;
    @BindView(R.id.video_play)
    ImageView videoPlayV;
    @BindView(R.id.navi_line)
    View naviLineV;
    @BindView(R.id.radioButton_male)
    RadioButton radioButton;
    @BindView(R.id.preview)
    VideoView mPreview;
    @BindView(R.id.preview_video_img)
    ImageView previewVideoImgV;

    /**
     * Writes its output to Config.TRANSCODE_FILE_PATH. It is created once in onCreate and also
     * supplies the source duration that both completion routes report.
     */
    private PLShortVideoTranscoder mShortVideoTranscoder;

    /**
     * Shown only after a transcode has started. Cancelling it asks the transcoder to stop.
     */
    CustomProgressDialog mProcessingDialog;

    /**
     * Probe of the source file. Its width and height are passed to transcode, so the output keeps
     * the source resolution. onDestroy releases it.
     */
    private PLMediaFile mMediaFile;

    /**
     * True means keep-original is on, and completeClick skips transcoding. radioButton_maleClick
     * flips it by hand and pushes the value to the RadioButton, so the button does not drive its
     * own state.
     */
    boolean isChecked = false;

    /**
     * onCreate overwrites this with the Intent extra, which is null if the caller left it out.
     * completeClick does nothing when the path is null or empty.
     */
    String videoPath="";

    /**
     * Supplies videoSize, the largest allowed result in megabytes.
     */
    SiteConfig config = Ioc.get(SiteConfig.class);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From KitKat the status bar is made translucent. On Lollipop and later the next block
        // clears that flag again and draws the layout under an opaque dark status bar instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(Color.parseColor("#333333"));
        }

        {
            // The views are styled right after this, so the layout has to be in place first.
            setContentView(R.layout.video_transcode_activity);
        }

        // Restyles the shared navigator bar for the dark screen: the back text and divider are
        // hidden and the back icon turns white.
        navigatorBarV.setBackgroundResource(R.color.shenghei);
        naviBackTextV.setVisibility(View.GONE);
        naviLineV.setVisibility(View.GONE);
        iconNaviBackV.setImageResource(R.drawable.navi_icon__white_back);

        //接收视频路径
        videoPath = getIntent().getStringExtra("key_video_editer_path");
        //获取视频封面
        previewVideoImgV.setImageBitmap(PhotoUtil.getVideoThumbnail(videoPath));

        //设置预览视频
        mPreview.setVideoPath(videoPath);
        // When playback reaches the end, stop() pauses and shows the play button again.
        mPreview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                stop();
            }
        });

        // The source path and the fixed output path are set here once, and every transcode attempt
        // in completeClick reuses them.
        mShortVideoTranscoder = new PLShortVideoTranscoder(this, videoPath, Config.TRANSCODE_FILE_PATH);
        mProcessingDialog = new CustomProgressDialog(this, "压缩中...");
        mProcessingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mShortVideoTranscoder.cancelTranscode();
            }
        });

        mMediaFile = new PLMediaFile(videoPath);
    }

    /**
     * Returns the file size in megabytes as bytes / 1024 / 1024. For example, 5,242,880 bytes
     * gives 5.0. A missing path, a directory or an I/O error shows an error toast and returns 0.0.
     */
    public double getSize(String picturePath) {
        double size = 0.0;

        // Declared outside the try so the finally block can close it.
        FileChannel fc=null;
        try {
            File f = new File(picturePath);
            if (f.exists() && f.isFile()) {
                FileInputStream fis = null;
                fis = new FileInputStream(f);
                fc = fis.getChannel();
                // The cast to double comes before the divisions, so the fraction is kept. For
                // example, 1,572,864 bytes gives 1.5, not 1.
                size = (double) fc.size() / 1024 / 1024;

            } else {
                showToast("文件错误");
            }
        } catch (FileNotFoundException e) {
            e.getMessage();
            showToast("文件错误");
        } catch (IOException e) {
            e.getMessage();
            showToast("文件错误");
        }finally {
            if(fc!=null){
                try {
                    fc.close();
                } catch (IOException e) {
                    e.getMessage();
                    showToast("文件错误");
                }
            }
        }
        return size;

    }

    /**
     * Formats v with exactly scale decimal places, using a pattern of "0." followed by scale
     * zeros. For example, scale 2 turns 3.14159 into "3.14" and 5.0 into "5.00". Scale 0 uses the
     * pattern "0". Rounding follows DecimalFormat's default HALF_EVEN mode, and the decimal
     * separator follows the default locale.
     */
    public String roundByScale(double v, int scale) {
        // A negative scale is rejected before any pattern is built.
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The   scale   must   be   a   positive   integer   or   zero");
        }
        String s = null;
        if (scale == 0) {
            s = new DecimalFormat("0").format(v);
        } else {

            String formatStr = "0.";
            for (int i = 0; i < scale; i++) {
                formatStr = formatStr + "0";
            }
            s = new DecimalFormat(formatStr).format(v);

        }
        return s;
    }

    /**
     * Starts or resumes the preview and hides the play overlay.
     */
    private void play() {
        if (mPreview != null) {
            mPreview.start();
            videoPlayV.setVisibility(View.GONE);
        }
    }

    private void stop() {
        if (mPreview != null) {
            mPreview.pause();
            videoPlayV.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Opens the trim screen on the same source. Its result comes back through onActivityResult
     * under code_video_edit.
     */
    @OnClick(R.id.video_trim)
    public void video_trimClick(){
        Intent intent = new Intent(this,VideoTrimActivity.class);
        intent.putExtra("key_video_editer_path",videoPath);
        startActivityForResult(intent, IntentUtils.code_video_edit, null);
    }


    /**
     * Hides the static thumbnail and then starts playback. No code here shows the thumbnail again.
     */
    @OnClick(R.id.video_play)
    public void videoPlayClick(){
        previewVideoImgV.setVisibility(View.GONE);
        play();
    }

    /**
     * Toggles keep-original. When it is on, the label shows the source size rounded to two places.
     * For example, 12,582,912 bytes gives "12.00M".
     */
    @OnClick(R.id.radioButton_male)
    public void radioButton_maleClick(){
        isChecked = !isChecked;
        radioButton.setChecked(isChecked);
        if(isChecked){
            radioButton.setText("原视频("+roundByScale(getSize(videoPath),2)+"M)");
        }else{
            radioButton.setText("原视频");
        }

    }


    /**
     * Has two routes. With keep-original on, the source file is checked against videoSize and
     * returned directly. Otherwise the source is re-encoded, and the output file is checked and
     * returned from the listener. A result over the limit shows a toast and keeps the screen open.
     */
    @OnClick(R.id.complete)
    public void completeClick(){


        if(!TextUtils.isEmpty(videoPath)){
            if(isChecked){
                mProcessingDialog.dismiss();
                if(getSize(videoPath) > config.videoSize ){
                    showToast("该视频尺寸太大，视频大小要小于"+config.videoSize+"M");
                }else {
                    JSONArray array = new JSONArray();
                    array.add(videoPath);
                    Intent it = getIntent();
                    it.putExtra("result", array.toJSONString());
                    // The source duration is divided by 1000 to give whole seconds, so 15,900 ms
                    // becomes "15".
                    it.putExtra("duration",  "" + (mShortVideoTranscoder.getSrcDurationMs() / 1000));
                    it.putExtra("mediatype", 2);
                    setResult(RESULT_OK, it);
                    finish();
                }

            }else{

                LogUtil.i("xsx","时长： "+mShortVideoTranscoder.getSrcDurationMs());
                // Re-encodes at the source width and height, passing the fixed 800 * 1000 value,
                // the first entry of ROTATION_LEVEL_ARRAY and false. Every listener callback posts
                // its work with runOnUiThread before it touches the dialog, shows a toast or
                // finishes.
                boolean startResult = mShortVideoTranscoder.transcode(mMediaFile.getVideoWidth(), mMediaFile.getVideoHeight(), 800 * 1000, RecordSettings.ROTATION_LEVEL_ARRAY[0], false, new PLVideoSaveListener() {
                    @Override
                    public void onSaveVideoSuccess(final String path) {

                        LogUtil.i("xsx","转码成功后的地址："+path);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mProcessingDialog.dismiss();
                                // On this route the size limit is checked against the encoded
                                // output, not the source.
                                if(getSize(path) > config.videoSize ){
                                    showToast("该视频尺寸太大，视频大小要小于"+config.videoSize+"M");
                                }else {
                                    JSONArray array = new JSONArray();
                                    array.add(path);
                                    Intent it = getIntent();
                                    it.putExtra("result", array.toJSONString());
                                    it.putExtra("duration", "" + (mShortVideoTranscoder.getSrcDurationMs() / 1000));
                                    it.putExtra("mediatype", 2);
                                    setResult(RESULT_OK, it);
                                    finish();
                                }
                            }
                        });
                    }

                    @Override
                    public void onSaveVideoFailed(int errorCode) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mProcessingDialog.dismiss();
                                showToast("压缩失败");
                            }
                        });
                    }

                    @Override
                    public void onSaveVideoCanceled() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mProcessingDialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onProgressUpdate(final float percentage) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // percentage is treated as a fraction and scaled to a whole
                                // percent. For example, 0.427 becomes 42.
                                mProcessingDialog.setProgress((int) (100 * percentage));
                            }
                        });
                    }
                });
                // transcode reports whether encoding started. The dialog is shown only then, so a
                // refused start leaves only a toast.
                if (startResult) {
                    mProcessingDialog.show();
                } else {
                    showToast("开始转码失败！");
                }



            }

        }




    }





    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the trim screen's result and duration to this screen's caller unchanged and
        // closes. A trim that is cancelled or fails leaves this screen open.
        if (resultCode == RESULT_OK&&requestCode==IntentUtils.code_video_edit) {
            Intent it = getIntent();
            it.putExtra("result", data.getStringExtra("result") );
            it.putExtra("duration", data.getStringExtra("duration") );
            it.putExtra("mediatype", 2);
            setResult(RESULT_OK, it);
            finish();
        }
    }

    /**
     * Releases the probe opened in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMediaFile != null) {
            mMediaFile.release();
        }
    }


}
