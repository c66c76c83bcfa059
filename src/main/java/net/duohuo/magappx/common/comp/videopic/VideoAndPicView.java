/*
 * A FrameLayout that shows either a zoomable picture or a video for one Pic, depending on whether
 * the pic carries a video URL. loadView chooses the mode, toggles the four inflated children and
 * registers this view as the video's prepared listener and the picture's tap listener. In picture
 * mode it loads the image through Fresco. In video mode it starts playback behind an animated
 * loading circle. When the player is prepared, onPrepared hides the circle, starts playback and
 * sizes the video view. Taps on the picture reach a PicClickListener if one has been set.
 */
package net.duohuo.magappx.common.comp.videopic;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.view.LoadingCircleView;
import net.duohuo.magappx.common.view.PhotoDraweeView;
import net.duohuo.magappx.video.videoplay.view.MyVideoView;

import uk.co.senab.photoview.lately.OnPhotoTapListener;

public class VideoAndPicView extends FrameLayout implements MediaPlayer.OnPreparedListener, OnPhotoTapListener {
    private Context context;
    private MyVideoView videoView;
    private PhotoDraweeView frescoImageView;
    private LoadingCircleView loadingCircleView;
    private int itemWidth;
    private ProgressBar progressBar;
    /**
     * True when the current pic has no video URL, which selects picture mode.
     */
    private boolean isEmptyVideo;
    private PicClickListener picClickListener;
    /**
     * This constructor inflates nothing, so context and all child views stay null; loadView needs
     * an instance built with the one-argument constructor.
     */
    public VideoAndPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoAndPicView(Context context) {
        super(context);
        this.context = context;
        itemWidth= IUtil.getDisplayWidth();
        // The inflated layout becomes this frame's only child; the four lookups below read from
        // it.
        View view= LayoutInflater.from(context).inflate(R.layout.user_video_pic_view,null);
        videoView = (MyVideoView) view.findViewById(R.id.videoView);
        frescoImageView = (PhotoDraweeView) view.findViewById(R.id.frescoView);
        loadingCircleView = (LoadingCircleView) view.findViewById(R.id.loading);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        addView(view);
    }

    /**
     * A null pic leaves the view as it was.
     */
    public void loadView(Pic pic){
        if(pic != null){
            pic.getUrl();
            String soucrVideo=pic.getVideoUrl();
            isEmptyVideo = TextUtils.isEmpty(soucrVideo) ? true:false;
            // Picture mode shows the image and its progress bar; video mode shows the video and
            // the loading circle.
            videoView.setVisibility(isEmptyVideo? GONE:VISIBLE );
            frescoImageView.setVisibility(isEmptyVideo? VISIBLE:GONE);
            loadingCircleView.setVisibility(isEmptyVideo ? GONE:VISIBLE);
            progressBar.setVisibility(isEmptyVideo ? VISIBLE:GONE);
            // Both listeners are registered on every call, whichever mode is chosen.
            videoView.setOnPreparedListener(this);
            frescoImageView.setOnPhotoTapListener(this);
            if(isEmptyVideo){
                setPicLayout(pic);
                // Pausing in picture mode stops a video started by an earlier loadView on this
                // same view.
                setVideoPause();
            }else{
                videoView.setVideoURI(Uri.parse(soucrVideo));
                loadingCircleView.setProgerss(videoView.getDuration(), true);
                // The circle keeps animating until onPrepared hides it and stops the animation.
                loadingCircleView.startAnimAutomatic(true);
                startVideo();
            }
        }
    }

    /**
     * 设置图片的layout
     * @param pic
     */
    private void setPicLayout(Pic pic) {
        PipelineDraweeControllerBuilder controller= Fresco.newDraweeControllerBuilder();
        controller.setUri(Uri.parse(pic.getUrl()));
        controller.setAutoPlayAnimations(true);
        // Passing the old controller lets Fresco reuse the existing drawee's resources when the
        // view is loaded again.
        controller.setOldController(frescoImageView.getController());
        controller.setControllerListener(new BaseControllerListener<ImageInfo>(){
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                // Only a final image with info hides the progress bar and hands its decoded pixel
                // size to the photo view.
                if(imageInfo != null){
                    progressBar.setVisibility(GONE);
                    frescoImageView.update(imageInfo.getWidth(),imageInfo.getHeight());
                    imageInfo.getQualityInfo();
                }
            }

            // Intermediate images and failures are ignored, so after a failed load the progress
            // bar stays visible.
            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
            }
        });
        frescoImageView.setController(controller.build());
    }

    /**
     * 暂停播放
     */
    public void setVideoPause() {
        videoView.pause();
    }

    /**
     * 开始播放
     */
    public void startVideo() {
        videoView.start();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        loadingCircleView.setVisibility(View.GONE);
        loadingCircleView.stopAnimAutomatic();
        mp.start();
        //设置videoview大小
        int mVideoW = mp.getVideoWidth();
        int mVideoH = mp.getVideoHeight();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width=display.getWidth();
        int heightt=display.getHeight();
        // This is floating-point division, so flag keeps the fraction of the screen ratio and is
        // never zero in landscape; a portrait video takes the screen's shape.
        float flag=(float)heightt/width;
        // A zero video width or height leaves the video view's size as it is.
        if (mVideoW == 0 || mVideoH == 0) {
        } else {
            // Portrait video takes the full screen width and the screen's aspect, so a 720x1280
            // video on a 1080x1920 screen (flag about 1.7778) becomes 1080x1920. Landscape or
            // square video keeps its own pixel size.
            if (mVideoH > mVideoW) {
                mVideoW = width;
                mVideoH = (int) (width * flag);
                videoView.setVideoWH(mVideoW, mVideoH);
            } else {
                videoView.setVideoWH(mVideoW, mVideoH);
            }
        }

    }

    public void setPicClickListener(PicClickListener picClickListener){
        this.picClickListener = picClickListener;
    }

    public interface  PicClickListener{
        void picClick();
    }

    /**
     * Tap coordinates are ignored, and with no listener set a tap does nothing.
     */
    @Override
    public void onPhotoTap(View view, float x, float y) {
        if(picClickListener!= null)
            picClickListener.picClick();

    }


}
