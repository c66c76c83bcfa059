/*
 * Full-screen video viewer: onCreate passes the video URL and optional cover URL to VideoPicView,
 * which caches and plays the clip. Each time playback ends, the view is asked to load the clip
 * again, so it repeats. A tap closes the screen. A long press offers one action, which copies the
 * clip into the camera folder and asks the media scanner to index it.
 */
package net.duohuo.magappx.video.videoplay;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import java.io.File;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.LoginHintUtil;
import net.duohuo.magappx.common.util.MD5Encoder;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.video.videoplay.view.VideoPicView;

import okhttp3.Call;

public class VideoPicActivity extends MagBaseActivity {

    @BindView(R.id.videoPicView)
    VideoPicView videoPicView;

    @Extra
    String url;//视频地址

    /**
     * Cover image URL; defaults to an empty string when the extra is absent, so the cover step is
     * skipped.
     */
    @Extra(def = "")
    String urlPic;

    private String videoName;
    private Call call;
    private int percent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videopic_view);
        setSwipeBackEnable(false);

        // Same gate as VideoPicView.downVideo: true only when nobody is logged in and the site
        // flag for opening large media is off, in which case the view shows just the cover and
        // fetches no video.
        boolean isProcessor = false;

        if(UserApi.checkLogin() || SafeJsonUtil.getBoolean(Ioc.get(SiteConfig.class).user_is_open_big_pic)){
            isProcessor = false;
        }else{
            isProcessor = true;
        }

        if(isProcessor){
            LoginHintUtil.showLoginHint(getActivity());
        }
        if(!TextUtils.isEmpty(urlPic)){
            videoPicView.downVideo(url,urlPic);
        }else{
            videoPicView.downVideo(url,"");
        }

        // Once the clip ends it is loaded again with no cover; the copy from the first load is
        // found, so it restarts from local storage.
        videoPicView.setOnPlayFinishListener(new VideoPicView.OnPlayFinishListener() {
            @Override
            public void OnFinish() {
                videoPicView.downVideo(url,"");
            }
        });

        videoPicView.setOnPlayErrorListener(new VideoPicView.OnPlayErrorListener() {
            @Override
            public void OnError() {
                showToast("该视频文件暂时无法播放");
            }
        });

    }

    @OnClick(R.id.videoPicView)
    public void onClick() {
        finish();
    }

    /**
     * Returning true consumes the long press so the tap handler does not also close the screen.
     */
    @OnLongClick(R.id.videoPicView)
    public boolean onLongClick() {
        ActionSheet sheet = new ActionSheet(getActivity());
        sheet.setItems("保存视频");
        sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer item) {
                if (item == 0) {
                    downloadVideo();
                }
            }
        });
        sheet.show(getActivity());
        return true;
    }

    /**
     * Uses the player's naming rule (VIDEO_ plus the MD5 of the URL, or its last 10 characters if
     * hashing throws), but writes into DCIM/Camera; an existing file counts as saved with no new
     * download.
     */
    private void downloadVideo() {
        File sd = Environment.getExternalStorageDirectory();
        String urlPath = "";
        try {
            urlPath = MD5Encoder.encode(url);
        } catch(Exception e){
            urlPath = url.substring(url.length() - 10, url.length());
        }
        File filePath = new File(sd + "/DCIM/Camera");
        if (!filePath.exists()) {
            filePath.mkdirs();
        }
        videoName = filePath + "/VIDEO_" + urlPath + ".mp4";
        File files = new File(videoName);
        if (files.exists()) {
            showToast("保存成功");
        } else {
            Net request = Net.url(url);
            request.showProgress(false);
            // Fetched again from the network rather than copied from the player's cache; on
            // success the media scanner is notified.
            request.download(videoName, new Task() {
                @Override
                public void onResult(Object result) {
                    showToast("保存成功");
                    scanFile(getActivity(),videoName);
                }
            });
        }
    }

    /**
     * 最后通知图库更新
     */
    private static void scanFile(Context context,String path) {

        if(!new File(path).exists()){
            return;
        }
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

        Uri uri = Uri.fromFile(new File(path));

        scanIntent.setData(uri);

        context.sendBroadcast(scanIntent);

    }
}
