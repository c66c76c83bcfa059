/*
 * Lets a web page take or pick photos and upload them. onPickPic or the getPicFrom methods start
 * the camera or album with a request code; the host activity must forward the result to
 * onActivityResult, which passes each path to compressPhoto with type 1 for camera or 2 for album.
 * After Luban compression, uploadPic sends the page a small base64 preview under a generated key.
 * It then uploads the file through FileUploader and reports success or failure with the same key,
 * choosing camera or picPick callback names by type.
 */
package net.duohuo.magappx.common.web;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.ImageUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.service.file.FileUploader;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.RichContent;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PicUpload {

    BaseWebActivity activity;

    boolean isUpload = false;

    /**
     * Request codes that tell camera results from album results in onActivityResult.
     */
    private static final int code_image_came = 0x1001;
    private static final int code_image_pick = 0x1002;

    /**
     * Absolute path of the camera output file, set before the camera starts and read when its
     * result arrives.
     */
    String picTemp;
    String token;

    WebObj webObj;

    FileUploader fileUploader;

    /**
     * webobj is read only once, here, so the activity's webobj must already be set when PicUpload
     * is created.
     */
    public PicUpload(BaseWebActivity activity) {
        this.activity = activity;
        this.webObj = activity.webobj;
        fileUploader = Ioc.get(FileUploader.class);
    }

    /**
     * 从相机获得图片
     */
    public void getPicFromCamera() {
        // Every capture writes to the same take_photo/default_image.jpg under the app's external
        // pictures directory, replacing the previous photo.
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "take_photo");
        if (!file.exists()) {
            file.mkdirs();
        }
        File image = new File(file, "default_image.jpg");
        Uri contentUri = FileProvider.getUriForFile(activity, "net.duohuo.magapp.hdshq.fileprovider", image);
        picTemp = image.getAbsolutePath();
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        // Other apps cannot write to a FileProvider URI by default, so write permission is granted
        // to every activity that can handle the capture intent.
        List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(getImageByCamera, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            activity.grantUriPermission(packageName, contentUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        activity.startActivityForResult(getImageByCamera, code_image_came);
    }

    public void getPicFromPhoto() {
        Intent it = new Intent(activity, PicPickAlbumActivity.class);
        activity.startActivityForResult(it, code_image_pick);
    }

    public void getPicFromPhoto(int limit) {
        Intent it = new Intent(activity, PicPickAlbumActivity.class);
        // A limit of zero or less is not passed, leaving the album picker's own default.
        if (limit > 0)
            it.putExtra("limit", limit);
        activity.startActivityForResult(it, code_image_pick);
    }

    public void onPickPic() {
        String[] items = {"拍照", "从手机选择"};
        ActionSheet sheet = new ActionSheet(activity);
        sheet.setItems(items);
        sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener() {
            @Override
            public void onAction(Object item) {
                // The sheet reports the tapped index: 0 is the camera and 1 the album, matching
                // items.
                int what = (int) item;
                if (what == 1) {
                    getPicFromPhoto();
                } else if (what == 0) {
                    getPicFromCamera();
                }
            }
        });
        sheet.show(activity);
    }

    private void uploadPic(File file, int type) {
        // An empty preview string means the image could not be decoded; the user is told and
        // nothing is uploaded.
        String img = bitmapToString(file);
        if (TextUtils.isEmpty(img)) {
            showToast("一张图片异常,长传失败");

        } else {
            String data = "data:image/jpg;base64," + img;
            String path;
            if(file.getAbsolutePath().toLowerCase().endsWith(".gif") || PhotoUtil.isGifFile(file)){
                path = "pic/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + System.currentTimeMillis() + (int) (Math.random() * 1000) + "_" + (int) (Math.random() * 1000) + ".gif";
            }else {
                path = "pic/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + System.currentTimeMillis() + (int) (Math.random() * 1000) + "_" + (int) (Math.random() * 1000) + ".jpg";
            }

            JSONObject jo = new JSONObject();
            // The long time and the first random int are added as numbers before "_" joins them:
            // time 5000 with randoms 123 and 45 gives "5123_45".
            String primarykey = System.currentTimeMillis() + (int) (Math.random() * 1000) + "_" + (int) (Math.random() * 1000);
            try {
                jo.put("key", primarykey);
                jo.put("data", data);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The preview goes to the page before the upload so it can show the image at once; the
            // key lets it match the later success or failure callback.
            webObj.jsCallBack(type == 1 ? "cameraPreview" : "picPickPreview", jo);

            RichContent.Pic pic = new RichContent.Pic();
            pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {

                @Override
                public void sucess(RichContent.Pic pic) {
                    // The whole Pic is serialized for the page, and its fromType, set below from
                    // type, picks the camera or picPick callback name.
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(pic));
                    webObj.jsCallBack(jsonObject.getIntValue("fromType") == 1 ? "cameraSuccess" : "picPickSuccess", jsonObject);
                }

                @Override
                public void failed(RichContent.Pic pic) {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(pic));
                    jsonObject.put("msg", "网络异常");
                    webObj.jsCallBack(jsonObject.getIntValue("fromType") == 1 ? "cameraFail" : "picPickFail", jsonObject);
                }
            });
            pic.isUpload = false;
            pic.url = file.getAbsolutePath();
            pic.key = primarykey;
            pic.fromType = type;
            fileUploader.uploadPic(pic);

        }

    }

    private void uploadFail(String key, int type) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("key", key);
            jo.put("msg", "网络异常");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        webObj.jsCallBack(type == 1 ? "cameraFail" : "picPickFail", jo);
        isUpload = false;

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == code_image_came) {
            if (StringUtils.isEmpty(picTemp)) {
                showToast("文件不存在");
                return;
            }

            try {
                // The camera branch reuses picTemp as written by getPicFromCamera and tags it as
                // type 1.
                compressPhoto(picTemp, 1);
            } catch (Exception e) {
                showToast("拍照出现异常");
                return;
            }


        } else if (requestCode == code_image_pick) {
            // result is a JSON array of picked paths; each is compressed and uploaded on its own
            // with type 2, and a parse error stops the remaining entries.
            String result = data.getStringExtra("result");
            try {
                JSONArray array = new JSONArray(result);
                for (int i = 0; i < array.length(); i++) {
                    String photos = array.getString(i);
                    compressPhoto(photos, 2);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Luban leaves images of 100 KB or less as they are, and the filter keeps GIF and empty paths
     * from being compressed; each resulting file is uploaded with the given type.
     */
    public void compressPhoto(String photos, int type) {
        Luban.with(activity)
                .load(photos)
                .ignoreBy(100)
                .setTargetDir(FileUtil.getCacheDir().getAbsolutePath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件

                        uploadPic(file, type);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用

                    }
                }).launch();
    }



    public void showToast(String msg) {
        Ioc.get(IDialog.class).showToastShort(activity, msg);
    }

    private String bitmapToString(File file) {
        // Builds the preview from a copy requested at 100 by 100 and returns "" when it cannot be
        // loaded, which uploadPic treats as a failure.
        Bitmap bitmap = PhotoUtil.getLocalImage(file, 100, 100);
        if (bitmap == null) {
            return "";
        }
        Bitmap zoomBitmap = ImageUtil.zoomBitmap(bitmap, 50, 50);
        StringBuffer pic = new StringBuffer();
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        try {
            // PNG is lossless, so Android ignores the quality value 30; NO_WRAP keeps the Base64
            // text on one line for the data URL.
            bitmap.compress(Bitmap.CompressFormat.PNG, 30, bStream);
            bStream.flush();
            bStream.close();
            pic.append(Base64.encodeToString(bStream.toByteArray(),
                    Base64.NO_WRAP));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return pic.toString();
    }
}
