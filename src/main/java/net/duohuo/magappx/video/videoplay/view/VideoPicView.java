/*
 * Custom view that stacks a zoomable cover image, a circular progress bar and a video player, and
 * drives the whole load. downVideo shows the cover, then plays the given path directly if it is a
 * local file; otherwise it plays or fills a cache file under duohuo/magapp/.video named from the
 * URL. Download progress feeds the bar, and loadView wires the player. onPrepared hides the bar,
 * removes the cover and starts playback. Completion and errors go to the two listeners, which must
 * be set before playback ends or fails, and an error also deletes the cache file.
 */
package net.duohuo.magappx.video.videoplay.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.io.File;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.thread.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.util.MD5Encoder;
import net.duohuo.magappx.common.view.PhotoDraweeView;
import net.duohuo.magappx.main.login.UserApi;

public class VideoPicView extends FrameLayout implements MediaPlayer.OnPreparedListener{
    private MyVideoView videoView;
    private PhotoDraweeView frescoImageView;
    private Context context;
    private OnPlayFinishListener listener;
    private OnPlayErrorListener errorListener;
    private String path = "/duohuo/magapp/video";
    private int mVideoW;
    private int mVideoH;
    private int picW;
    private int picH;
    /**
     * Cache file path for the current URL; set only when the URL is not an existing local file,
     * and deleted on a playback error.
     */
    private String videoName;
    private CircleProgressbarView progressbarView;
    /**
     * Cover URL from the last downVideo call; when it is non-empty, onPrepared hides the cover and
     * a finished download starts playback.
     */
    private String picUrl;
    private int percent;
    private boolean isEmptyVideo;//是否为空视频

    private int width;
    private int height;
    private long contentL;


    public VideoPicView(Context context) {
        super(context);
        initView(context);
    }

    public VideoPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * 初始化布局
     */
    private void initView(Context context){
        this.context = context;
        // Inflated without a parent and then attached through addView, so the root takes
        // FrameLayout's default layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.video_pic_view, null);
        videoView = (MyVideoView) view.findViewById(R.id.videoView);
        frescoImageView = (PhotoDraweeView) view.findViewById(R.id.frescoView);
        progressbarView = (CircleProgressbarView) view.findViewById(R.id.circleProgress);
        WindowManager windowManager = (WindowManager) getContext().getSystemService(android.content.Context.WINDOW_SERVICE);
        width = windowManager.getDefaultDisplay().getWidth();
        height = windowManager.getDefaultDisplay().getHeight();
        addView(view);
    }


    /**
     * 设置播放视频
     */
    public void loadView(String videoUrl) {

        isEmptyVideo = TextUtils.isEmpty(videoUrl);

        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                listener.OnFinish();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                // Called without a null check, so setOnPlayErrorListener must come before any
                // failure.
                errorListener.OnError();
                ThreadWorker.execute(new Task(context) {
                    @Override
                    public void doInBackground() {
                        super.doInBackground();
                        try {
                            FileUtil.deleteFile(videoName);
                        }catch (Exception e){
                        }

                    }
                });
                // Returning true marks the error handled, so the player does not go on to call the
                // completion listener.
                return true;
            }
        });
    }

    /**
     * 加载视频，本地不存在时先下载到缓存目录
     */
    public void downVideo(String videoUrl,String urlPic) {

        picUrl = urlPic;
        if (!TextUtils.isEmpty(urlPic)) {
            setVideoPic(urlPic);
        }

        boolean isProcessor = false;

        // Playback is allowed only for a logged-in user or when the site config opens large media
        // to everyone; otherwise only the cover is shown.
        if (UserApi.checkLogin() || SafeJsonUtil.getBoolean(Ioc.get(SiteConfig.class).user_is_open_big_pic)) {
            isProcessor = false;
        } else {
            isProcessor = true;
        }
        if (!isProcessor) {
            // The URL is first tried as a file path, so a local video plays directly without
            // caching.
            File file = new File(videoUrl);
            if (file.exists()) {
                progressbarView.setVisibility(GONE);
                loadView(videoUrl);
            } else {
                File sd = Environment.getExternalStorageDirectory();
                String urlPath = "";
                // Cache name is VIDEO_ plus the MD5 of the URL; if hashing throws, the last 10
                // characters of the URL are used.
                try {
                    urlPath = MD5Encoder.encode(videoUrl);
                } catch (Exception e) {
                    urlPath = videoUrl.substring(videoUrl.length() - 10, videoUrl.length());
                }
                File filePath = new File(sd + "/duohuo/magapp/.video/");
                if (!filePath.exists()) {
                    filePath.mkdirs();
                }
                videoName = filePath + "/VIDEO_" + urlPath + ".mp4";
                File files = new File(videoName);
                if (files.exists()) {
                    progressbarView.setVisibility(GONE);
                    loadView(videoName);
                } else {
                    Net request = Net.url(videoUrl);
                    request.showProgress(false);
                    request.download(videoName, new net.duohuo.core.net.Task() {

                        @Override
                        public void onProgress(long current, long total) {
                            super.onProgress(current, total);
                            // E.g. 512 of 2048 bytes gives 512*100/2048 = 25; the product is
                            // computed in long, so large files do not overflow, and the result is
                            // capped at 100.
                            percent = (int) (current * 100 / total);
                            if (percent > 100) {
                                percent = 100;
                            }
                            Log.d("加载进度。。。。。。。", "" + percent);
                            progressbarView.setPrecent(percent);
                        }


                        @Override
                        public void onResult(Object result) {
                            // The downloaded file is played from here only when a cover URL was
                            // supplied; the result's string form is taken as the file path.
                            if (!TextUtils.isEmpty(picUrl)) {
                                loadView(result.toString());
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * 设置视频封面
     */
    public void setVideoPic(String urlPic){
        if(urlPic == null || TextUtils.isEmpty(urlPic)){
            return;
        }
        // The progress bar is shown together with the cover and stays up until the player is
        // prepared.
        progressbarView.setVisibility(VISIBLE);
        frescoImageView.setImageURI(urlPic);
    }


    /**
     * 暂停视频
     */
    public void setVideoPause(){
        videoView.pause();
    }


    /**
     * 开始播放视频
     */
    public void startVideo(){
        videoView.start();
    }



    @Override
    public void onPrepared(MediaPlayer mp) {
        progressbarView.setVisibility(GONE);
        progressbarView.reset();
        if(!TextUtils.isEmpty(picUrl)){
            // The cover is hidden 300 ms after preparation, so it stays up briefly while playback
            // begins.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    frescoImageView.setVisibility(GONE);
                }
            },300);
        }

        mVideoW = mp.getVideoWidth();
        mVideoH = mp.getVideoHeight();
        videoView.setVideoWH(mVideoW, mVideoH);
        mp.start();
    }

    public String getVideoName(){
        return videoName;
    }

    public void setOnPlayFinishListener(OnPlayFinishListener listener){
            this.listener = listener;
    }

    public void setOnPlayErrorListener(OnPlayErrorListener errorListener){
        this.errorListener = errorListener;

    }

    public interface OnPlayFinishListener{
        void OnFinish();
    }

    public interface OnPlayErrorListener{
        void OnError();
    }

}
