/*
 * Image view that lets the user take or pick a picture, shows it in place and uploads it for the
 * current user. getPicfromCamera and getPicFromPhoto set a cache path in pictemp and start another
 * activity. The host page must then pass each result to onActivityResult, which picks a path by
 * request code. One path goes through the image-zoom screen and PhotoUtil.onPhotoZoom; the other
 * goes through compressPhotoBg. Both paths display the local file and call uploadPic, which on
 * success notifies the registered UploadSuccess listener.
 */
package net.duohuo.magappx.main.user.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Toast;

import cn.tongdun.android.shell.FMAgent;

import java.io.File;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PicView extends FrescoImageView {
    private UploadSuccess uploadSuccess;
    /**
     * Shared by the launch methods and onActivityResult, so each launch must set it before its
     * result arrives; it starts empty, which the code_bg_came branch checks.
     */
    String pictemp= "";//截取的临时路径
    private Activity mActivity;

    public PicView(Context context) {
        super(context);
        // The cast requires the context to be an Activity, otherwise construction throws
        // ClassCastException; startActivityForResult and toasts depend on it.
        mActivity =  (Activity) context;

    }

    public PicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mActivity =  (Activity) context;
    }

    public void getPicfromCamera(int code) {
        String fileName = System.currentTimeMillis() + ".jpg";
        File hi = new File(FileUtil.getCacheDir(), fileName);
        pictemp = hi.getAbsolutePath();
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(mActivity, "net.duohuo.magapp.hdshq.fileprovider", hi);
        } else {
            uri = Uri.fromFile(hi);
        }
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        // With EXTRA_OUTPUT the camera writes the full image to that Uri, so the picture lands at
        // pictemp rather than in the result intent.
        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT,uri);
        mActivity.startActivityForResult(getImageByCamera, code);
    }

    public void getPicFromPhoto(int code) {
        String fileName = System.currentTimeMillis() + ".jpg";
        File hi = new File(FileUtil.getCacheDir(), fileName);
        // Here pictemp is only a destination: the chosen image comes back as a JSON array in the
        // result extra.
        pictemp = hi.getAbsolutePath();
        Intent it = new Intent(mActivity, PicPickAlbumActivity.class);
        it.putExtra("single", true);
        mActivity.startActivityForResult(it, code);
    }


    /**
     * 需要在使用本组件的页面OnActivityResult方法中调用
     */
    public void onActivityResult(int requestCode, Intent data) {
        if (requestCode == 4097) {
            // Reads pictemp and writes the zoomed image back to the same path; its result returns
            // under code_image_zoom.
            UrlSchemeProxy.image_zoom(mActivity).file(pictemp).topath(pictemp).compress("30").goForResult(IntentUtils.code_image_zoom);
        } else if (requestCode == 4098) {
            String result = data.getStringExtra("result");
            try {
                JSONArray array = new JSONArray(result);
                // The first picked path is the source and pictemp the output, so the
                // code_image_zoom branch below reads the same pictemp in both flows.
                UrlSchemeProxy.image_zoom(mActivity).file(array.getString(0)).topath(pictemp).compress("30").goForResult(IntentUtils.code_image_zoom);
            } catch (Exception e) {
            }
        } else if (requestCode == IntentUtils.code_image_zoom) {
            // The processed file is shown with the default avatar as placeholder and uploaded
            // through the code 1 branch of uploadPic.
            File file = PhotoUtil.onPhotoZoom(pictemp,200,200,30);
            loadLocalImage(file.getAbsolutePath(), R.drawable.default_avatar);
            uploadPic(1, file);
        }else if (requestCode == IntentUtils.code_bg_came) {
            // An empty pictemp means no launch set a path, so the user is told and nothing is
            // compressed.
            if (StringUtils.isEmpty(pictemp)){
                showToast("文件不存在");
                return;
            }

            try {
                compressPhotoBg(pictemp);
            } catch (Exception e) {
                showToast("拍照出现异常");
                return;
            }
        }else if (requestCode == IntentUtils.code_bg_pick) {
            String result = data.getStringExtra("result");
            try {
                JSONArray array = new JSONArray(result);
                // An empty selection returns without compressing or uploading.
                if (array==null || array.length()==0){
                    return;
                }
                compressPhotoBg(array.getString(0));
            } catch (Exception e) {
            }
        }
    }

    public void compressPhotoBg(String url) {
        // Compression runs asynchronously, so display and upload happen later in onSuccess, not
        // when this method returns.
        Luban.with(mActivity)
                .load(url)
                .ignoreBy(100)
                .setTargetDir(FileUtil.getCacheDir().getAbsolutePath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and .gif files are excluded from compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                       loadLocalImage(file.getAbsolutePath(), R.color.image_def);
                       // Uses code 2, so uploadPic takes the second endpoint and the "file"
                       // parameter.
                       uploadPic(2, file);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

    /**
     * Code 1 selects the first endpoint with parameter "image"; any other code selects the second
     * with "file". The user id is turned into a string, e.g. 42 becomes "42". The upload is
     * asynchronous.
     */
    private void uploadPic(int code,File file) {
        Net request;
        if(code == 1){
            request = Net.url("https://api.example/mag/user/v1/user/changUserHead");
        }else{
            request = Net.url("https://api.example/mag/user/v1/User/changeHeadpic");
        }
        request.param(code == 1 ? "image" : "file" , file);
        String userId = "" + Ioc.get(UserPreference.class).getUserId();
        request.param("user_id", userId);
        // The "auth" parameter is added only when the partner key resource is non-empty.
        if(!TextUtils.isEmpty(Ioc.getApplicationContext().getString(
                R.string.android_partner_key))){
            request.param("auth", FMAgent.onEvent(Ioc.getApplicationContext()));
        }
        request.upload(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    if (code == 1) {
                        // Only code 1 uploads read the "data" field, which is sent on as icon_url.
                        syncChatInfor(result.json().getString("data"));
                    }
                    if (uploadSuccess != null) {
                        uploadSuccess.onPicSuccess();
                    }
                }
            }
        });
    }

    private void syncChatInfor(String faceurl) {
        Net request = Net.url("https://api.example/mag/easemob/ChatGroups/updateUserInfo");
        request.param("icon_url", faceurl);
        // The response is ignored, so a failed sync does not affect the upload result.
        request.get(new Task() {
            @Override
            public void onResult(Object obj) {
            }
        });
    }

    public void showToast(String str) {
        if (str != null) {
            Toast.makeText(mActivity, str, Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Called after a successful upload on either path.
     */
    public interface UploadSuccess{
        void onPicSuccess();
    }

    /**
     * Holds one listener; a later call replaces it, and null stops notifications.
     */
    public void setUploadSuccess(UploadSuccess uploadSuccess) {
        this.uploadSuccess = uploadSuccess;
    }
}
