/*
 * Shows one album item as a page holding either a zoomable picture or a looping video. The item
 * and its position travel in the arguments, so a page recreated by the framework can restore them
 * in onCreate; isVideo is true whenever the item has a non-empty video URL. The view is inflated
 * once and kept, and the picture loads through Fresco. Visibility callbacks from the base fragment
 * drive playback: downVideo plays a local file directly, otherwise reuses or downloads a copy
 * cached in external storage, loadView prepares the VideoView, and onPrepared starts only the page
 * whose position matches the cached video_position. Taps toggle the host activity's bottom bar and
 * navigator.
 */
package net.duohuo.magappx.main.user.fragment;

import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import java.io.File;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.core.util.FileUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.MD5Encoder;
import net.duohuo.magappx.common.view.PhotoDraweeView;
import net.duohuo.magappx.main.user.model.UserPhotoAlbumItem;
import net.duohuo.magappx.video.videoplay.view.CircleProgressbarView;
import net.duohuo.magappx.video.videoplay.view.MyVideoView;

import uk.co.senab.photoview.lately.OnPhotoTapListener;

public class VideoPicFragment extends UserBaseFragment implements MediaPlayer.OnPreparedListener, OnPhotoTapListener {

    /**
     * The album item shown; null after a framework re-creation until onCreate reads it back from
     * the arguments.
     */
    UserPhotoAlbumItem.ItemsBean pic;

    @BindView(R.id.videoView)
    MyVideoView videoView;
    @BindView(R.id.frescoView)
    PhotoDraweeView frescoImageView;

    @BindView(R.id.circleProgress)
    CircleProgressbarView progressbarView;


    /**
     * Kept across onCreateView calls so the same inflated view, with its loaded picture and video,
     * is returned again.
     */
    private View mFragmentView;

    private int position;
    private boolean isVideo;

    /**
     * For the framework, which makes the page again after the activity is recreated; onCreate then
     * reads the item and position from the arguments.
     */
    public VideoPicFragment() {
    }

    /**
     * The arguments written here are what onCreate reads when the page is rebuilt through the
     * no-argument constructor.
     */
    public VideoPicFragment(UserPhotoAlbumItem.ItemsBean pic, int position) {
        this.pic = pic;
        this.position = position;
        isVideo = !TextUtils.isEmpty(pic.getVideo_url());
        Bundle args = new Bundle();
        args.putSerializable("pic", pic);
        args.putInt("position", position);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pic is still set when the page came from the two-argument constructor, so the arguments
        // are read only after a re-creation.
        if (pic == null) {
            pic = (UserPhotoAlbumItem.ItemsBean) getArguments().getSerializable("pic");
            position = getArguments().getInt("position");
            isVideo = !TextUtils.isEmpty(pic.getVideo_url());
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mFragmentView == null) {
            mFragmentView = inflater.inflate(R.layout.user_video_pic_view, container, false);
            ButterKnife.bind(this, mFragmentView);
            resizePic();
            frescoImageView.setOnPhotoTapListener(this);
        }
        return mFragmentView;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // The picture is shown on every change and acts as the cover until loadView hides it;
        // visible pages go down the video path, hidden ones pause.
        frescoImageView.setVisibility(View.VISIBLE);
        if (isVisible) {
            downVideo(pic.getVideo_url());
        } else {
            pauseVideo();
        }
    }

    @OnClick(R.id.video_pic_box)
    public void frescoViewClick() {
        openTitle();
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        openTitle();
    }

    /**
     * Each tap flips the activity's bottom bar and navigator between shown and hidden; activities
     * that are not MagBaseActivity are left alone.
     */
    private void openTitle() {
        if (getActivity() != null && getActivity() instanceof MagBaseActivity) {
            MagBaseActivity activity = (MagBaseActivity) getActivity();
            View bottomV = activity.findViewById(R.id.bottom);
            if (bottomV != null) {
                bottomV.setVisibility(bottomV.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            }

            activity.getNavigator().setVisible(activity.getNavigator().getNavigatorVisible() == View.GONE);
        }
    }


    public void resizePic() {
        // Runs only for items with a picture URL; the old controller is handed to the builder so
        // Fresco can reuse it, and animated images play on their own.
        if (!TextUtils.isEmpty(pic.getUrl())) {
            frescoImageView.setVisibility(View.VISIBLE);
            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
            controller.setUri(Uri.parse(pic.getUrl()));
            controller.setAutoPlayAnimations(true);
            controller.setOldController(frescoImageView.getController());
            controller.setControllerListener(new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                    super.onFinalImageSet(id, imageInfo, animatable);
                    // The final image's pixel size goes to update so the zoomable view can fit it;
                    // a null info leaves the view unchanged.
                    if (imageInfo == null) {
                        return;
                    }
                    frescoImageView.update(imageInfo.getWidth(), imageInfo.getHeight());
                    imageInfo.getQualityInfo();
                }

                @Override
                public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {

                }

                @Override
                public void onFailure(String id, Throwable throwable) {

                }
            });
            frescoImageView.setController(controller.build());
        }
    }


    @Override
    protected void onFragmentFirstVisible() {
        if (isVideo) {
            downVideo(pic.getVideo_url());
        }
    }


    private String videoName;

    public void downVideo(final String videoUrl) {
        if (!isVideo) {
            return;
        }

        // A URL that is already a path to an existing file, as when playback loops from the cached
        // copy, plays at once with no progress ring.
        File localFile = new File(videoUrl);
        if (localFile.exists()) {//本地
            progressbarView.setVisibility(View.GONE);
            loadView(videoUrl);
            return;
        }

        File sd = Environment.getExternalStorageDirectory();
        String urlPath = null;
        // The cache name is the MD5 of the URL; if encoding throws, the last ten characters are
        // used, so a URL ending in 12345678.mp4 gives VIDEO_345678.mp4.mp4.
        try{
            urlPath = MD5Encoder.encode(videoUrl);
        }catch (Exception e){
           urlPath = videoUrl.substring(videoUrl.length()-10,videoUrl.length());
        }
        File filePath = new File(sd + "/duohuo/magapp/" + ".video/");
        if (!filePath.exists()) {
            filePath.mkdirs();
        }
        // Kept in a field so the error handler in loadView deletes this same file.
        videoName = filePath + "/VIDEO_" +
                urlPath + ".mp4";


        //没就加载网络
        File file = new File(videoName);
        // A cached copy plays at once; otherwise the file is downloaded while the progress ring is
        // shown.
        if (file.exists()) {
            progressbarView.setVisibility(View.GONE);
            loadView(videoName);
        } else {
            progressbarView.setVisibility(View.VISIBLE);
            Net net = Net.url(videoUrl);
            net.showProgress(false);
            net.download(videoName, new Task() {
                        @Override
                        public void onProgress(long r, long t) {
                            super.onProgress(r, t);
                            // The ring is redrawn only once progress passes the last drawn value
                            // by more than two points: with 30 of 1000 bytes received percent is
                            // 3, which beats 0 + 2, so 3 is drawn and later values must exceed 5;
                            // values above 100 are clamped before drawing.
                            percent = (int) (r * 100 / t);
                            if (percent > prePercent + 2) {
                                prePercent = percent;
                                if (percent > 100) {
                                    percent = 100;
                                }
                                Log.d("加载进度。。。。。。。",percent+"");
                                progressbarView.setPrecent(percent);

                            }

                        }
                        @Override
                        public void onResult(Object result) {
                            // Plays the download task's result in its string form.
                            loadView(result.toString());
                        }
                    }
            );
        }
    }

    public void loadView(final String videoUrl) {
        // Hiding the picture uncovers the video view.
        frescoImageView.setVisibility(View.GONE);
        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.setOnPreparedListener(this);
        // On completion downVideo gets the same path; since that file exists locally it takes the
        // first branch and reloads it, so the video loops.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                //循环播放
                downVideo(videoUrl);
            }
        });
        // A playback error deletes the cached file on a background thread so a later downVideo
        // fetches it again; returning true marks the error handled, so the completion listener is
        // not called and the loop stops.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            public boolean onError(MediaPlayer arg0, int arg1, int arg2) {
                ThreadWorker.execute(new net.duohuo.core.thread.Task(getActivity()) {
                    @Override
                    public void doInBackground() {
                        super.doInBackground();
                        try {
                            //删除缓存的视频
                            FileUtil.deleteFile(videoName);
                        } catch (Exception e) {
                        }

                    }
                });
                return true;
            }
        });
    }

    /**
     * Progress of the running download in percent, and the value last drawn on the ring.
     */
    private int percent;
    private int prePercent;

    @Override
    public void onPrepared(final MediaPlayer mp) {
        // Preparation ends the download phase, so the ring is hidden and reset.
        progressbarView.setVisibility(View.GONE);
        progressbarView.reset();
        mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    // The background becomes transparent only once the first video frame renders,
                    // and stays in place until then.
                    if (what == mp.MEDIA_INFO_VIDEO_RENDERING_START) {
                        videoView.setBackgroundColor(Color.TRANSPARENT);
                        return true;
                    }
                    return false;
                }
            });

        // Only the page whose position equals the value cached under video_position starts
        // playing; other pages prepare without starting.
        if(position == CacheUtils.getInt(getActivity(),"video_position")){
            videoView.setVideoWH(mp.getVideoWidth(), mp.getVideoHeight());
            mp.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseVideo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mFragmentView != null) {
            ((ViewGroup)mFragmentView.getParent()).removeView(mFragmentView);
        }
        // Releases the player when the view goes away, whereas onPause only pauses it.
        stopBackVideo();
    }

    public void pauseVideo() {
        if (isVideo) {
            videoView.pause();
        }
    }

    public void stopBackVideo() {
        if (isVideo) {
            // Errors from stopPlayback are printed and ignored, so view teardown carries on.
            try {
                videoView.stopPlayback();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
