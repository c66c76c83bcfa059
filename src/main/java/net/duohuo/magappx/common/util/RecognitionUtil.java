/*
 * Shows a save-image action sheet for a picture given as a URL or a base64 data URI, and adds a
 * QR-code entry once the picture decodes to a QR result. decode loads the bitmap, either inline
 * from base64 or through the Fresco pipeline, runs the QR decoder on an AsyncTask, and fills a
 * one-element result array that the sheet's click listener reads. Saving goes through save, which
 * either writes the static base64 bitmap kept by decode or downloads the possibly suffixed URL and
 * registers it with the gallery. Because base64Btp is static, a base64 save uses whichever bitmap
 * the most recent decode produced.
 */
package net.duohuo.magappx.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Toast;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.umeng.R;
import com.zxing.decoding.QRCodeDecoder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.ImageUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.view.ActionSheet;

public class RecognitionUtil {

    private final static Object FAILFROMQRCODE = "FAILFROMQRCODE";

    /**
     * Set by decode for data-URI pictures and read by save's base64 branch; it is shared across
     * all calls, so the last decoded data URI wins.
     */
    private static Bitmap base64Btp;//base64图片的bitmap
    /**
     * 解码二维码
     *
     * @param context
     * @param p
     */
    public static void decode(final Context context, String p) {
        // A null picture shows no sheet at all.
        if (p == null) {
            return;
        }

        // pic is used only for saving; the QR decode below still loads the unmodified p, so the
        // resize or watermark suffix never affects recognition.
        final String pic = getWaterMarkPicUrl(p);

        // One-element arrays let the anonymous listener and tasks write values while the locals
        // stay final; qrResult stays empty until a decode succeeds.
        final String[] qrResult = {""};
        final Bitmap[] cacheBitmap = {null};
        final ActionSheet sheet = new ActionSheet(context);
        // The sheet starts with the single save entry at index 0; the QR entry, once added, sits
        // at index 1.
        sheet.setItems("保存图片",true);
        sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer item) {
                // Index 1 is the QR entry, which opens the decoded text as a scheme URL.
                if(1 == item){
                    UrlScheme.toUrl(context, qrResult[0]);
                }else if (item == 0) {
                    save(context, pic);
                }
            }
        });
        // The sheet is shown before decoding starts, so it appears at once and the QR entry
        // arrives later through update(); context must be an Activity, and a failed cast here is
        // outside the try below.
        sheet.show((Activity) context);
        try {
            // Only PNG and JPG data URIs take the inline path, with both known prefixes stripped
            // so only the base64 payload is decoded; other data URIs fall through to Fresco via
            // Uri.parse.
            if (p.startsWith("data:image/png") || p.startsWith("data:image/jpg")) {
                // base64图片数据
                base64Btp=ImageUtil.base64ToBitmap(p.replaceFirst("data:image/png;base64,","").replaceFirst("data:image/jpg;base64,",""));
                cacheBitmap[0] = base64Btp;
                new AsyncTask<Void, Void, String>() {
                    @Override
                    protected String doInBackground(Void... params) {
                        // Decoding runs off the main thread; onPostExecute then runs on the main
                        // thread, where the sheet can be changed.
                        return QRCodeDecoder.syncDecodeQRCode(base64Btp);// 二维码解码
                    }

                    @Override
                    protected void onPostExecute(String result) {
                        // The item-count check keeps the QR entry from being added twice, and an
                        // empty result (no QR code found) leaves the sheet unchanged.
                        if(sheet!=null&&!TextUtils.isEmpty(result) && sheet.getItemCount() == 1){
                            qrResult[0] = result;
                            sheet.setItems("识别图中二维码");
                            sheet.update();
                        }
                    }
                }.execute();


            } else {
                // Progressive rendering may deliver intermediate bitmaps, so onNewResultImpl can
                // fire more than once; the item-count check in onPostExecute keeps only the first
                // successful result.
                ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(p))
                        .setProgressiveRenderingEnabled(true)
                        .build();

                ImagePipeline imagePipeline = Fresco.getImagePipeline();
                // The subscriber runs with CallerThreadExecutor, so its callbacks execute on
                // whichever thread delivers the result.
                DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(imageRequest, context);
                dataSource.subscribe(new BaseBitmapDataSubscriber() {
                    @Override
                    public void onNewResultImpl(@Nullable Bitmap bitmap) {
                        if (bitmap == null || bitmap.isRecycled()) {
                            return;
                        }
                        // The pipeline's bitmap is valid only inside this callback because its
                        // reference is closed afterwards, so an immutable ARGB_8888 copy is handed
                        // to the background task.
                        final Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                        if (copy == null) {
                            return;
                        }
                        cacheBitmap[0] = copy;
                        new AsyncTask<Void, Void, String>() {
                            @Override
                            protected String doInBackground(Void... params) {
                                return QRCodeDecoder.syncDecodeQRCode(copy);// 二维码解码
                            }

                            @Override
                            protected void onPostExecute(String result) {
                                if (sheet != null && !TextUtils.isEmpty(result) && sheet.getItemCount() == 1) {
                                    qrResult[0] = result;
                                    sheet.setItems("识别图中二维码");
                                    sheet.update();
                                }
                            }
                        }.execute();

                    }

                    // A failed load is ignored, and the sheet keeps only the save entry.
                    @Override
                    public void onFailureImpl(DataSource dataSource) {

                    }
                }, CallerThreadExecutor.getInstance());
            }
        } catch (Exception e) {
        }
    }

    /**
     * 保存或下载图片
     *
     * @param context
     * @param pic
     */
    private static void save(final Context context, String pic) {
        // Any exception here, including one from setting up the download, is logged and the save
        // does nothing.
        try {
            if (!TextUtils.isEmpty(pic)){
                // Data URIs are not downloaded; the bitmap decoded earlier by decode is written on
                // a background thread, with the success text shown only when the gallery save
                // reports true.
                if (pic.startsWith("data:image/png") || pic.startsWith("data:image/jpg")) {
                    new AsyncTask<Void, Void, String>() {
                        @Override
                        protected String doInBackground(Void... params) {
                            return ImageUtil.saveImageToGallery(context, base64Btp) ? "保存成功" : "";
                        }

                        @Override
                        protected void onPostExecute(String result) {
                            Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
                        }
                    }.execute();

                } else {
                    // The download target keeps the last path segment as the file name, so a URL
                    // ending in /img/abc.jpg is cached as abc.jpg in the cache directory.
                    Net.url(pic)
                            .download(new File(FileUtil.getCacheDir(), pic.substring(pic.lastIndexOf("/") + 1)).getAbsolutePath(), new Task<File>() {
                                @Override
                                public void onResult(File file) {
                                    if (file != null) {
                                        // MediaStore.insertImage decodes and recompresses the
                                        // file, keeping only one frame, so GIFs are instead copied
                                        // byte for byte into the image directory.
                                        boolean isgif = PhotoUtil.isGifFile(file);
                                        if (isgif) {
                                            //是Gif
                                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                                try {
                                                    DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file.getAbsolutePath())));
                                                    //文件的路径和名称
                                                    File newFileName = new File(FileUtil.getImageDir(), UUID.randomUUID() + ".gif");
                                                    // A random UUID name keeps each saved GIF from
                                                    // overwriting earlier ones.
                                                    DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(newFileName.getAbsolutePath())));
                                                    // Copies in 512 KB chunks until read returns -1 at
                                                    // end of file.
                                                    byte[] buffer = new byte[1024 * 512];
                                                    int len;
                                                    while ((len = in.read(buffer)) != -1) {
                                                        out.write(buffer, 0, len);
                                                    }
                                                    in.close();
                                                    out.close();
                                                    // The scanner broadcast makes the new GIF visible in
                                                    // the gallery; this branch shows no success toast,
                                                    // and nothing is copied when external storage is not
                                                    // mounted.
                                                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + newFileName.getAbsolutePath())));
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }
                                            }
                                        } else {
                                            //不是gif
                                            try {
                                                // insertImage adds the downloaded file to the media
                                                // store with the app name as both title and
                                                // description; the following broadcast asks the
                                                // scanner to index the cached file itself.
                                                MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), context.getResources().getString(R.string.app_name), context.getResources().getString(R.string.app_name));
                                                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
                                                Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            });
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 保存二维码图片到本地
     * @param context
     * @param bmp
     */
    private static  void saveImageToSysAlbum(Context context,Bitmap bmp){
        // Writing happens only when storage is mounted and bmp is non-null, but the gallery scan
        // at the end runs in every case.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && bmp != null) {
            try {
                File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath());
                // Files are named by millisecond timestamp, so a second save in the same
                // millisecond maps to the same name and the delete below replaces the first file.
                String fileName = System.currentTimeMillis() + ".png";
                File file = new File(appDir.getPath() + "/" + fileName);
                if (file.exists()) {
                    file.delete();
                }
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                FileOutputStream fOut = null;
                try {
                    fOut = new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // PNG is lossless, so the encoder ignores the quality argument of 100.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                try {
                    fOut.flush();
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 最后通知图库更新
        String ios = Build.VERSION.RELEASE.substring(0,3);
        if(Double.parseDouble(ios)>=4.4){
            MediaScannerConnection.scanFile(context, new String[] { Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + "/" }, null, null);
        }else{
            // Below 4.4 the older ACTION_MEDIA_MOUNTED broadcast on the storage root is also sent
            // before the same DCIM scan.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
            MediaScannerConnection.scanFile(context, new String[] { Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + "/" }, null, null);
        }

    }



    /**
     * Appends a cloud resize and optional watermark query to URLs on the configured Qiniu or OSS
     * hosts; other URLs, URLs that already have a query, and a picWatermark of "-1" come back
     * unchanged.
     */
    private static String getWaterMarkPicUrl(String pic) {
        SiteConfig siteConfig = Ioc.get(SiteConfig.class);

        if (!pic.contains("?") && !"-1".equals(siteConfig.picWatermark)) {
            String lowerCasePic = pic.toLowerCase();
            boolean isGif = lowerCasePic.contains(".gif");
            boolean isCloud = false;
            if (!TextUtils.isEmpty(siteConfig.qiniuUrl) && pic.contains(siteConfig.qiniuUrl)) {
                isCloud = true;
            } else if (!TextUtils.isEmpty(siteConfig.ossUrl) && pic.contains(siteConfig.ossUrl)) {
                isCloud = true;
            }

            if (isCloud) {
                int targetwidth = IUtil.getDisplayWidth();
                // The query style comes from the upload type resource rather than from which of
                // the two hosts matched.
                boolean hasQiniu = "qiniu".equals(Ioc.getApplicationContext().getResources().getString(net.duohuo.magapp.R.string.file_upload_type));
                // Both styles resize to the display width; with a width of 1080 they read
                // imageView2/3/w/1080 and x-oss-process=image/resize,m_mfit,w_1080.
                String qiniuImageScale = "imageView2/3/w/" + targetwidth;
                String ossImageScale = "x-oss-process=image/resize,m_mfit,w_" + targetwidth;

                boolean sign = false;
                String watermark = hasQiniu ? siteConfig.qiNiuWatermark : siteConfig.ossWatermark;
                if (!TextUtils.isEmpty(watermark)) {
                    sign = true;
                }

                // With a watermark W, Qiniu gives imageView2/3/w/1080|imageslim|W and OSS gives
                // the resize string followed by /W; without one, Qiniu still appends |imageslim.
                if (sign) {
                    watermark = (hasQiniu ? qiniuImageScale +
                            "|imageslim|" + watermark : ossImageScale + "/" + watermark);
                } else {
                    watermark = (hasQiniu ? qiniuImageScale + "|imageslim" : ossImageScale);
                }
                pic = pic + "?" + watermark;
            }
        }
        return pic;
    }

}
