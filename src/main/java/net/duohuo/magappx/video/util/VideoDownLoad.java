/*
 * Saves a remote video into the external DCIM/Camera folder under a hash-based name and broadcasts
 * it to the media scanner. It also drives a TXVideoEditer chain over that saved file.
 * LoadVideoRunnable reads the file's info and posts a result to VideoMainHandler; on success,
 * loadVideoSuccess extracts one thumbnail per second through processVideo. A successful process
 * triggers watermarking and generateVideo, and a successful generation writes a JPEG of the first
 * frame on a background task. downloadVideo must run first, because it sets mInVideoPath and
 * mContext, which the later steps read.
 */
package net.duohuo.magappx.video.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;
import com.tencent.ugc.TXVideoInfoReader;
import com.umeng.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.ImageUtil;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.chat.util.MakeFilePath;
import net.duohuo.magappx.common.util.MD5Encoder;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videoedit.VideoEditerWrapper;

public class VideoDownLoad implements TXVideoEditer.TXVideoProcessListener, TXVideoEditer.TXVideoGenerateListener {

    /**
     * Editor used by startProcess, startGenerateVideo and addWaterMark; every step of the chain
     * dereferences it, so it must be set before loadVideoSuccess runs.
     */
    private TXVideoEditer mTXVideoEditer;
    //视频源资料路径
    private String mInVideoPath;
    //视频输出路径
    private String mVideoOutputPath;
    /**
     * Becomes true in onProcessComplete only after a return code of 0, and only after generation
     * has already been started.
     */
    private boolean mGenerateSuccess;
    /**
     * Starts at 0 and is set to 8 when startGenerateVideo begins.
     */
    private int mCurrentState = 0;

    // 生成视频的分辨率档位：
    // -1：自动选择；
    // 0、1、2：依次对应不同的输出档位
    private int mVideoResolution = -1;
    //区别视频来源（录制、选择本地、拍照）
    private int mVideoFrom = 4;
    private Thread mLoadBackgroundThread;
    /**
     * LoadVideoRunnable posts its load result here and dereferences this field directly, so it
     * must be set before such a runnable executes.
     */
    private VideoMainHandler mVideoMainHandler;
    /**
     * Stored by downloadVideo and later read by addWaterMark for string resources and text bitmap
     * rendering.
     */
    private Context mContext;

    public void downloadVideo(final Context context,  String videoUrl){
        // A null context returns before any field is touched, so mInVideoPath keeps its previous
        // value.
        if(context == null){
            return;
        }
        mContext = context;
        File sd = Environment.getExternalStorageDirectory();
        String urlPath;
        try {
            // Hashing the URL maps the same URL to the same file name, which lets the exists check
            // below skip a repeat download.
            urlPath = MD5Encoder.encode(videoUrl);
        } catch (Exception e1) {
            // Fallback name is the URL's last 10 characters; a URL shorter than 10 characters
            // makes substring throw here.
            urlPath = videoUrl.substring(videoUrl.length() - 10, videoUrl.length());
        }
        File filePath = new File(sd+"/DCIM/Camera");
        // Creates the Camera directory so the download target's parent exists before writing.
        if(!filePath.exists()){
            filePath.mkdirs();
        }
        mInVideoPath =filePath+"/VIDEO_" + urlPath+".mp4";
        File file = new File(mInVideoPath);
        // An existing file counts as already saved: the toast is shown, but no scan broadcast is
        // sent in this branch.
        if(file.exists()){
            Toast.makeText(context,"保存成功",Toast.LENGTH_SHORT).show();
        }else {
            Net net = Net.url(videoUrl);
            net.showProgress(false);
            // The callback reads the mInVideoPath field when it fires, so a second downloadVideo
            // call on this instance before then makes the scan target the newer path.
            net.download(mInVideoPath, new Task() {
                @Override
                public void onResult(Object obj) {
                    Toast.makeText(context,"保存成功",Toast.LENGTH_SHORT).show();
                    scanFile(context, mInVideoPath);

                }
            });
        }
    }

    private static void scanFile(Context context, String filePath) {
        // Only an existing file is broadcast; the ACTION_MEDIA_SCANNER_SCAN_FILE intent with a
        // file URI asks the system to index it into the gallery.
        if (new File(filePath).exists()) {
            // 把文件插入到系统图库
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(filePath));
            intent.setData(uri);
            // 发送广播
            context.sendBroadcast(intent);
        }
    }


    @Override
    public void onProcessProgress(float progress) {

    }

    @Override
    public void onProcessComplete(TXVideoEditConstants.TXGenerateResult result) {
        // Only return code 0 continues the chain; any other code stops it with no callback or
        // message.
        if (result.retCode == 0) {
            startGenerateVideo();
            mGenerateSuccess = true;
        }
    }

    /**
     * 生成视频
     */
    private void startGenerateVideo() {
        mCurrentState = 8;
        // A fresh output path is taken on each generation and kept in mVideoOutputPath, so
        // createThumbFile reads the same file.
        mVideoOutputPath = generateVideoPath();

        addWaterMark();//添加水印

        //设置编辑的开始时间和结束时间
        mTXVideoEditer.setCutFromTime(0, mTXVideoEditer.getTXVideoInfo().duration);

        // The listener is registered before generateVideo so that completion reaches
        // onGenerateComplete.
        mTXVideoEditer.setVideoGenerateListener(this);
        // Mapping from mVideoResolution to the generateVideo level: -1 and 2 pass 3, 0 passes 0,
        // and 1 passes 2; any other value starts no generation.
        if(mVideoResolution == -1) {
            mTXVideoEditer.generateVideo(3, mVideoOutputPath);
        } else if (mVideoResolution == 0) {
            mTXVideoEditer.generateVideo(0, mVideoOutputPath);
        } else if (mVideoResolution == 1) {
            mTXVideoEditer.generateVideo(2, mVideoOutputPath);
        } else if (mVideoResolution == 2) {
            mTXVideoEditer.generateVideo(3, mVideoOutputPath);
        }
    }

    private void addWaterMark() {
        // Frame size comes from the VideoEditerWrapper singleton, not from mTXVideoEditer, and the
        // rectangle below is expressed as fractions of that size.
        TXVideoEditConstants.TXVideoInfo txVideoInfo = VideoEditerWrapper.getInstance().getTXVideoInfo();
        TXVideoEditConstants.TXRect mCharacterRect = new TXVideoEditConstants.TXRect();
        // Watermark width is 10% of the video width, raised to 15% for portrait video.
        mCharacterRect.width = 0.1f;
        SiteConfig siteConfig = Ioc.get(SiteConfig.class);
        // Config value "1" selects a picture watermark and "2" a text watermark; any other value
        // adds none, and the two modes never apply together.
        boolean picWaterFlag = "1".equals(siteConfig.videoWatermark);
        boolean characterWaterFlag = "2".equals(siteConfig.videoWatermark);
        if(characterWaterFlag){
            UserPreference userPreference = Ioc.get(UserPreference.class);
            // Text label is "@" plus the user name, then a line break, then the app name, rendered
            // into a bitmap.
            String label = "@"+userPreference.name + "\n" + mContext.getResources().getString(R.string.app_name);
            Bitmap waterMarkbittmap = ImageUtil.creatCodeBitmap(label, mContext);
            float imageWidth = waterMarkbittmap.getWidth();
            float imageHeight = waterMarkbittmap.getHeight();
            float wh = imageWidth / imageHeight;//图片的宽/高
            //设置水印的位置 左上角（0,0） 右下角 (1.0,1.0)
            if(txVideoInfo.width<txVideoInfo.height){
                mCharacterRect.width = 0.15f;
            }

            // x = 1 - 1.2·width leaves a right margin of 0.2 watermark widths; for a 1280x720
            // video, (1280 - 153.6) / 1280 = 0.88.
            mCharacterRect.x = ( txVideoInfo.width - mCharacterRect.width*txVideoInfo.width*1.2f)/(txVideoInfo.width*1.0f);
            // Pixel height is width·videoWidth / wh; with a 200x100 bitmap on 1280x720 that is 64
            // px, so y = (720 - 76.8) / 720 ≈ 0.893, leaving a bottom margin of 0.2 watermark
            // heights.
            mCharacterRect.y = (txVideoInfo.height - mCharacterRect.width*txVideoInfo.width/wh*1.2f)/(1.0f*txVideoInfo.height);

            mTXVideoEditer.setWaterMark(waterMarkbittmap, mCharacterRect);
        }
        if (picWaterFlag) {
            // Without a configured picture, mode "1" silently adds no watermark.
            if (siteConfig.mVideoWatermarkPic != null) {
                Bitmap waterMarkbittmap = siteConfig.getBitmap(siteConfig.mVideoWatermarkPic.url, siteConfig.mVideoWatermarkPic.width, siteConfig.mVideoWatermarkPic.height);
                float imageWidth = waterMarkbittmap.getWidth();
                float imageHeight = waterMarkbittmap.getHeight();
                float wh = imageWidth / imageHeight;//图片的宽/高

                //设置水印的位置 左上角（0,0） 右下角 (1.0,1.0)
                if(txVideoInfo.width<txVideoInfo.height){
                    mCharacterRect.width = 0.15f;
                }

                mCharacterRect.x = ( txVideoInfo.width - mCharacterRect.width*txVideoInfo.width*1.2f)/(txVideoInfo.width*1.0f);
                mCharacterRect.y = (txVideoInfo.height - mCharacterRect.width*txVideoInfo.width/wh*1.2f)/(1.0f*txVideoInfo.height);
                mTXVideoEditer.setWaterMark(waterMarkbittmap, mCharacterRect);
            }
        }

    }

    //生成视频名称
    public static String generateVideoPath() {
        // MakeFilePath builds the output path from the argument 772.
        return MakeFilePath.createFilePath(772);
    }


    @Override
    public void onGenerateProgress(float progress) {
    }

    @Override
    public void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result) {
        // Only a successful generation produces a thumbnail; other codes end the chain quietly.
        if (result.retCode == 0) {
            createThumbFile(result);
        }
    }

    private void createThumbFile(final TXVideoEditConstants.TXGenerateResult result) {
        AsyncTask<Void, String, String> asyncTask = new AsyncTask<Void, String, String>() {
            @Override
            protected String doInBackground(Void... params) {
                // The result stays null when the output file is missing or no frame image is
                // returned.
                String mToTransCodePath = null;
                File file = new File(mVideoOutputPath);
                if (file.exists()) {
                    // Frame at time 0 of the generated output becomes the thumbnail.
                    Bitmap bitmap = TXVideoInfoReader.getInstance().getSampleImage(0, mVideoOutputPath);
                    if (bitmap != null) {
                        String editVideoPath = file.getAbsolutePath();
                        if (editVideoPath.lastIndexOf(".") != -1)
                            editVideoPath = editVideoPath.substring(0, editVideoPath.lastIndexOf("."));
                        // The output's absolute path without its extension becomes nested folders
                        // under txrtmp, giving each output its own thumbnail folder.
                        File fileDir = new File (Environment.getExternalStorageDirectory() + File.separator +"txrtmp" + File.separator + editVideoPath );
                        if(!fileDir.exists()) {
                            fileDir.mkdirs();
                        }
                        String fileName = "thumbnail.jpg";
                        File txtFile = new File(fileDir, fileName);
                        try {
                            FileOutputStream stream = new FileOutputStream(txtFile);
                            // JPEG at quality 100 is written as thumbnail.jpg, overwriting any
                            // earlier thumbnail for the same output path.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            stream.flush();
                            stream.close();

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Write errors are only printed, so this path is returned even when the
                        // file could not be written.
                        mToTransCodePath = txtFile.getAbsolutePath();
                        return mToTransCodePath;
                    }
                }
                return mToTransCodePath;
            }

            @Override
            protected void onPostExecute(String cutVideoThumbPath) {
                // With the default source value of 4, the downloaded input is kept; the returned
                // thumbnail path is not used here.
                if(mVideoFrom == 3) {//该来源时删除源路径视频文件
                    FileUtil.deleteFile(mInVideoPath);
                }
            }
        };
        asyncTask.execute();

    }

    /**
     * Holds its VideoDownLoad only weakly, so messages that arrive after the instance is collected
     * are dropped.
     */
    private static class VideoMainHandler extends Handler {

        static final int LOAD_VIDEO_ERROR = -1;
        static final int LOAD_VIDEO_SUCCESS = 0;

        private WeakReference<VideoDownLoad> popwindow;

        VideoMainHandler( VideoDownLoad popWindow) {
            popwindow = new WeakReference<>(popWindow);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            VideoDownLoad pop = popwindow.get();
            if (pop != null) {
                switch (msg.what) {
                    // A load error is received but causes no action.
                    case LOAD_VIDEO_ERROR:
                        break;
                    case LOAD_VIDEO_SUCCESS:
                        pop.loadVideoSuccess();
                        break;
                }
            }
        }
    }

    public void loadVideoSuccess(   ) {
        startProcess();
    }

    private void startProcess() {
        mTXVideoEditer.setVideoProcessListener(this);

        //计算有多少关键帧
        int frame =  (int)mTXVideoEditer.getTXVideoInfo().duration/1000;
        TXVideoEditConstants.TXThumbnail txThumbnail = new TXVideoEditConstants.TXThumbnail();
        txThumbnail.count = frame;
        // Thumbnails are requested at 100x100 pixels.
        txThumbnail.width = 100; //缩略图分辨率，宽（像素）
        txThumbnail.height = 100;//缩略图分辨率，高（像素）
        mTXVideoEditer.setThumbnail(txThumbnail);

        // Both listeners are registered before processVideo so that frames and completion are
        // delivered.
        mTXVideoEditer.setThumbnailListener(mThumbnailListener);

        mTXVideoEditer.processVideo();
    }

    private TXVideoEditer.TXThumbnailListener mThumbnailListener  = new TXVideoEditer.TXThumbnailListener() {
        //每个关键帧率数据的回调。
        @Override
        public void onThumbnail(int index, long timeMs, Bitmap bitmap) {
            // Each thumbnail is stored in the shared VideoEditerWrapper, keyed by its timestamp in
            // milliseconds.
            VideoEditerWrapper.getInstance().addThumbnailBitmap(timeMs, bitmap);
        }
    };

    private static class LoadVideoRunnable implements Runnable {
        private WeakReference<VideoDownLoad> mWekActivity;

        LoadVideoRunnable( VideoDownLoad activity) {
            mWekActivity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            // The first check covers a missing or cleared reference before any work is done.
            if (mWekActivity == null || mWekActivity.get() == null)
                return;

            VideoDownLoad activity = mWekActivity.get();
            // The second check is needed because the referent can be collected between the two get
            // calls.
            if (activity == null)
                return;
            // Reads the saved file's metadata; a null result is reported as a load error, and
            // anything else as success.
            TXVideoEditConstants.TXVideoInfo videoInfo = TXVideoInfoReader.getInstance().getVideoFileInfo(activity.mInVideoPath);
            if (videoInfo == null) {
                activity.mVideoMainHandler.sendEmptyMessage(VideoMainHandler.LOAD_VIDEO_ERROR);
            } else {
                activity.mVideoMainHandler.sendEmptyMessage(VideoMainHandler.LOAD_VIDEO_SUCCESS);
            }
        }
    }


}
