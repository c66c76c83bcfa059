/*
 * Drives a two-step pick and upload. getPicFromCamera or getPicFromPhoto starts another activity
 * for a result, and the hosting screen must pass its onActivityResult on to this class together
 * with the image view to fill. The camera path is stored in picTemp before the camera starts and
 * read back when the result arrives. The chosen path is shown locally at once and handed to
 * FileUploader as a picture not yet uploaded, whose success or failure goes to the callback.
 */
package net.duohuo.magappx.chat.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;

import java.io.File;
import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.service.file.FileUploader;
import net.duohuo.magappx.common.view.RichContent;

/**
 * Takes one picture from the camera or the album for a screen, shows it in an image view and
 * uploads it, reporting the uploaded picture (its aid) to the callback.
 */
public class ChatPicUpLoad {

    public interface UploadCallback {
        void onSucess(RichContent.Pic pic);

        void onFail();
    }

    /**
     * Request codes for the two sources; onActivityResult uses them to tell which result it got
     * and ignores other codes.
     */
    private static final int code_image_came = 0x1001;
    private static final int code_image_pick = 0x1002;

    private final Activity activity;

    private final FileUploader fileUploader;

    private UploadCallback uploadCallback;

    /**
     * Local path of the camera file, set on each camera start and read only when the camera result
     * returns.
     */
    private String picTemp;

    public ChatPicUpLoad(Activity activity) {
        this.activity = activity;
        fileUploader = Ioc.get(FileUploader.class);
    }

    public void setUploadCallBack(UploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    /**
     * The shot is written to one file under the app's pictures folder.
     */
    public void getPicFromCamera() {
        File dir = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "take_photo");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Every shot goes to the same chat_pic.jpg, replacing the one before.
        File image = new File(dir, "chat_pic.jpg");
        Uri contentUri = FileProvider.getUriForFile(activity, "net.duohuo.magapp.hdshq.fileprovider", image);
        picTemp = image.getAbsolutePath();
        Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Write permission for the content URI goes to every app that can handle the capture
        // intent, so whichever camera app opens can write the file.
        List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(it, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            activity.grantUriPermission(resolveInfo.activityInfo.packageName, contentUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        it.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        activity.startActivityForResult(it, code_image_came);
    }

    public void getPicFromPhoto() {
        Intent it = new Intent(activity, PicPickAlbumActivity.class);
        // Asks the album for a single picture; its result comes back as a JSON array string under
        // result.
        it.putExtra("single", true);
        activity.startActivityForResult(it, code_image_pick);
    }

    /**
     * Handles the camera's or the album's result: shows the picture in picV and uploads it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, FrescoImageView picV) {
        String path = null;
        // A camera result uses the path chosen before launch, since the camera writes to that file
        // rather than returning a path.
        if (requestCode == code_image_came) {
            path = picTemp;
        } else if (requestCode == code_image_pick && data != null) {
            JSONArray result = JSONArray.parseArray(data.getStringExtra("result"));
            // A missing or empty array gives no path, and then nothing is shown or uploaded.
            path = result == null || result.isEmpty() ? null : result.getString(0);
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        picV.loadLocalImage(path, R.color.image_def);
        RichContent.Pic pic = new RichContent.Pic();
        pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic pic) {
                // The callback is read when the upload ends, so one set after the upload started
                // still receives the result.
                if (uploadCallback != null) {
                    uploadCallback.onSucess(pic);
                }
            }

            @Override
            public void failed(RichContent.Pic pic) {
                if (uploadCallback != null) {
                    uploadCallback.onFail();
                }
            }
        });
        // isUpload false with url set to the local path describes a picture not yet sent.
        pic.isUpload = false;
        pic.url = path;
        fileUploader.uploadPic(pic);
    }
}
