/*
 * Shows the image URLs from the intent's "pics" extra as a swipeable full-screen gallery, with a
 * page counter, a save button and a long-press action sheet. onCreate builds image-resize query
 * suffixes from the site config, reads the extras and installs the pager adapter. For each page
 * the adapter rewrites the URL through getWaterMarkPicUrl, loads it with Fresco (blurred when big
 * pictures are closed to guests) and stores the final URL in the view's tag. A long press replaces
 * the shared `sheet`, then qrCodeForBitmap decodes the tagged image off the main thread; if a code
 * is found, the text goes into jsonObject and the sheet gains a QR entry. onSavePic downloads the
 * current page and either copies a GIF to the image folder or inserts the picture into the media
 * store.
 */
package net.duohuo.magappx.common.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.zxing.decoding.QRCodeDecoder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.UUID;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.LoginHintUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.PhotoDraweeView;
import net.duohuo.magappx.main.login.UserApi;

import org.apache.commons.lang3.StringUtils;

import uk.co.senab.photoview.lately.OnViewTapListener;

/**
 * 查看多图activity
 */
public class PhotoPagerActivity extends MagBaseActivity {
    @BindView(R.id.pager_view)
    ViewPager mViewPager;
    @BindView(R.id.bottom_layout)
    View bottomLayoutV;
    @BindView(R.id.save)
    @ClickAlpha
    View saveV;
    @BindView(R.id.count)
    @ClickAlpha
    TextView countV;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @Inject
    SiteConfig siteConfig;

    LayoutInflater inflater;
    ImageView[] imagevs;
    /**
     * Source URLs; the adapter's page count and the counter's denominator both come from this
     * array's length.
     */
    String[] pics;

    int index;
    /**
     * From the "isHead" extra; when true the bottom bar is hidden and hosted images lose their
     * query string instead of gaining a watermark.
     */
    private boolean isHead;
    /**
     * Carries the decoded QR text under urlKey from the decode callback to onQrCode.
     */
    JSONObject jsonObject = new JSONObject();
    /**
     * True whenever a non-empty "fromChat" extra is present; chat pictures are then shown and
     * saved with their URLs unchanged.
     */
    private boolean isChat = false;
    private int displayWidth;
    private int displayHeight;
    /**
     * The sheet from the latest long press; the QR callbacks check it for null before adding their
     * entry.
     */
    private ActionSheet sheet;
    private String urlKey = "urlKey";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.g_photo_view);
        // The layout-fullscreen flags are applied only on API 23 and above.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        setSwipeBackEnable(false);
        displayWidth = IUtil.getDisplayWidth();
        displayHeight = IUtil.getDisplayHeight();

        // The upload-type string resource picks the query syntax: with a display width of 1080,
        // qiniu gives "imageView2/3/w/1080" and oss gives
        // "x-oss-process=image/resize,m_mfit,w_1080".
        boolean hasQiniu = "qiniu".equals(getResources().getString(R.string.file_upload_type));
        String qiniuImageScale = "imageView2/3/w/" +displayWidth;
        String ossImageScale = "x-oss-process=image/resize,m_mfit,w_" +displayWidth;

        String waterMark = hasQiniu ? siteConfig.qiNiuWatermark : siteConfig.ossWatermark;
        // With a watermark configured, only hasWaterMarkUrl is built, e.g. the qiniu scale, then
        // "|imageslim|", then the watermark; oss joins the scale and watermark with "/".
        if (!TextUtils.isEmpty(waterMark)){
            hasWaterMarkUrl = hasQiniu ? qiniuImageScale +"|imageslim|" +waterMark :ossImageScale +"/" +waterMark;
        } else {
            // Without a watermark the oss variable is reused to hold the qiniu scale plus
            // "|imageslim", so noWaterMarkUrl gets the suffix that matches the upload type.
            if (hasQiniu){
                ossImageScale = qiniuImageScale + "|imageslim";
            }
            noWaterMarkUrl  = ossImageScale;
        }
        pics = getIntent().getStringArrayExtra("pics");
        index = getIntent().getIntExtra("index", 0);
        String fromChat = getIntent().getStringExtra("fromChat");
        isChat = !TextUtils.isEmpty(fromChat);
        isHead = getIntent().getBooleanExtra("isHead", false);
        bottomLayoutV.setVisibility(isHead ? View.GONE : View.VISIBLE);

        // With no pictures the method returns before the adapter is set, so the pager stays empty.
        if (pics == null || pics.length == 0) {
            return;
        }

        // Set before the adapter is created because instantiateItem reads it: true when nobody is
        // logged in and the site's user_is_open_big_pic flag is false.
        isProcessor = !UserApi.checkLogin() && !SafeJsonUtil.getBoolean(Ioc.get(SiteConfig.class).user_is_open_big_pic);
        if(isProcessor){
            LoginHintUtil.showLoginHint(getActivity());
        }

        countV.setText("1/" + pics.length);
        inflater = LayoutInflater.from(this);
        mViewPager.setAdapter(new SamplePagerAdapter());
        //设置之间的间隙距离
        mViewPager.setPageMargin(IUtil.dip2px(this, 10));
        //翻页时更新页码
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                // position is zero-based: position 2 of 5 pages shows "3/5".
                countV.setText((1 + position) + "/" + pics.length);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {}
            @Override
            public void onPageScrollStateChanged(int arg0) {}
        });

        mViewPager.setCurrentItem(index);
        imagevs = new ImageView[pics.length];

    }

    /**
     * Checks only Fresco's in-memory bitmap cache, synchronously, returning null on a miss. Both
     * the image reference and the data source are closed in finally blocks before returning.
     */
    private Bitmap getBitmapFromCache(String imageUrl) {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl)).setProgressiveRenderingEnabled(true).build();

        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchImageFromBitmapCache(imageRequest, CallerThreadExecutor.getInstance());
        try {
            CloseableReference<CloseableImage> imageReference = dataSource.getResult();

            if (imageReference == null) {
                return null;
            }

            Bitmap bitmap = null;

            try {
                CloseableBitmap image = (CloseableBitmap) imageReference.get();
                bitmap = image.getUnderlyingBitmap();
            } finally {
                //使用完后记得关闭
                CloseableReference.closeSafely(imageReference);
            }
            return bitmap;
        } finally {
            dataSource.close();
        }
    }
    private static final Object FAILFROMQRCODE = "failfromqrcode";

    /**
     * Holds only the task from the cache-hit path, so finish() can cancel it.
     */
    private AsyncTask<Void, Void, String> asyncTask;
    /**
     * Decodes a QR code from the image at imageUrl: a cached bitmap is decoded at once in an
     * AsyncTask, otherwise the image is fetched first and decoded when it arrives. Either way the
     * result is applied on the main thread in onPostExecute.
     */
    private void qrCodeForBitmap(final String imageUrl){
        final Bitmap bitmap = getBitmapFromCache(imageUrl);
        if(bitmap != null) {
            asyncTask = new AsyncTask<Void, Void, String>() {
                @Override
                protected String doInBackground(Void... params) {
                    return QRCodeDecoder.syncDecodeQRCode(bitmap);
                }

                @Override
                protected void onPostExecute(String result) {
                    // An item count of 1 means the sheet still has only the save entry, so a late
                    // or repeated result cannot add the QR entry twice; onAction treats item 1 as
                    // that entry.
                    if (sheet != null && !TextUtils.isEmpty(result) && sheet.getItemCount() == 1) {
                        jsonObject.put(urlKey, result);
                        sheet.setItems("识别图中二维码");
                        sheet.update();
                    }
                }
            }.execute();
        } else {
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl)).setProgressiveRenderingEnabled(true).build();
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            // On a cache miss the full decode pipeline is used, and the subscriber below runs on
            // whatever thread delivers the result.
            DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(imageRequest, this);
            dataSource.subscribe(
                    new BaseBitmapDataSubscriber() {
                        @Override
                        public void onNewResultImpl(@Nullable final Bitmap bitmap) {
                            if (bitmap == null || bitmap.isRecycled()) {
                                return;
                            }
                            // The pipeline's bitmap is only valid during this callback, while
                            // decoding runs later on a background thread, so an ARGB_8888 copy is
                            // decoded instead.
                            final Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                            if (copy == null) {
                                return;
                            }
                            new AsyncTask<Void, Void, String>() {
                                @Override
                                protected String doInBackground(Void... params) {
                                    return QRCodeDecoder.syncDecodeQRCode(copy);
                                }

                                @Override
                                protected void onPostExecute(String result) {
                                    if (sheet != null && !TextUtils.isEmpty(result) && sheet.getItemCount() == 1) {
                                        jsonObject.put(urlKey, result);
                                        sheet.setItems("识别图中二维码");
                                        sheet.update();
                                    }
                                }
                            }.execute();
                        }

                        @Override
                        public void onFailureImpl(DataSource dataSource) {

                        }
                    },
                    CallerThreadExecutor.getInstance());
        }
    }
    /**
     * Plays the zoom-out exit animation and cancels a pending cache-hit QR decode so its result is
     * not applied after closing.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.alpha_in, R.anim.zoomout);
        if (asyncTask != null) {
            asyncTask.cancel(true);
        }
    }

    class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pics.length;
        }

        /**
         * Builds one zoomable drawee per page from the rewritten URL; the same URL goes into the
         * tag that longClick reads.
         */
        @Override
        public View instantiateItem(final ViewGroup container, final int position) {
            String url = pics[position];
            url =  getWaterMarkPicUrl(url);

            final PhotoDraweeView photoDraweeView  = new PhotoDraweeView(PhotoPagerActivity.this);
            // A box blur (1 iteration, radius 10) is attached only when isProcessor is set;
            // decoding is downscaled toward the display size with a 4000 px bitmap cap.
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(API.fixUrl(url))).setPostprocessor(isProcessor ? new IterativeBoxBlurPostProcessor(1, 10):null)
                    .setResizeOptions(new ResizeOptions(displayWidth, displayHeight, 4000))
                    .build();

            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
            controller.setAutoPlayAnimations(true).setUri(Uri.parse(API.fixUrl(url)))
                    .setOldController(photoDraweeView.getController()).setImageRequest(request)
                    .setControllerListener(new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                            super.onFinalImageSet(id, imageInfo, anim);
                            if (imageInfo != null) {
                                // Shifting right twice by 2 divides by 16, so only images more
                                // than 16 times taller than wide qualify. For 1000x20000, 20000>>4
                                // = 1250 > 1000, ratio = 20, and the maximum zoom becomes 20 if
                                // that exceeds the current one; the width test guards the
                                // division.
                                if (imageInfo.getHeight()>> 2>> 2 > imageInfo.getWidth() && imageInfo.getWidth() != 0) {
                                    int ratio = imageInfo.getHeight()/ imageInfo.getWidth();
                                    if (ratio > photoDraweeView.getMaximumScale()&&ratio<=20) {
                                        photoDraweeView.setMaximumScale(ratio);
                                    }
                                }
                                // The single shared progress bar is hidden as soon as any page's
                                // final image is set.
                                progressBar.setVisibility(View.GONE);
                                photoDraweeView.update(imageInfo.getWidth(), imageInfo.getHeight());
                            }
                        }
                    });
            photoDraweeView.setController(controller.build());

            try {
                // A failure to add the view is printed rather than thrown.
                container.addView(photoDraweeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Long press opens the action sheet; a single tap closes the viewer.
            photoDraweeView.setOnLongClickListener(longClick);
            photoDraweeView.setOnViewTapListener(new OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    finish();
                }
            });
            photoDraweeView.setTag(url);
            return photoDraweeView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are removed when they leave the pager's range and rebuilt by instantiateItem
            // when they return.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's view is its own key object.
            return view == object;
        }
    }

    /**
     * Each long press builds a fresh sheet holding only the save entry (item 0) and shows it
     * before starting the QR decode, so the sheet appears at once and the QR entry (item 1) is
     * added later if a code is found.
     */
    private View.OnLongClickListener longClick = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            sheet = new ActionSheet(getActivity());
            sheet.setItems("保存图片", true);
            sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                @Override
                public void onAction(Integer item) {
                    if (1 == item) {
                        onQrCode();
                    } else if (item == 0) {
                        onSavePic();
                    }
                }
            });
            sheet.show(getActivity());
            qrCodeForBitmap((String)v.getTag());
            return true;
        }
    };

    /**
     * Query suffixes built in onCreate: hasWaterMarkUrl is appended to hosted non-GIF images,
     * noWaterMarkUrl to hosted GIFs.
     */
    private String hasWaterMarkUrl = "";
    private String noWaterMarkUrl = "";
    /**
     * A URL counts as hosted when it contains the configured non-empty qiniuUrl or ossUrl. Header
     * images that are hosted lose everything from "?" onward. Otherwise the URL is returned
     * unchanged for chat pictures, when picWatermark is "-1", when it already has a query or when
     * it is not hosted; else a suffix is appended, e.g. "x.jpg" becomes "x.jpg?" followed by
     * hasWaterMarkUrl.
     */
    public String getWaterMarkPicUrl(String url) {

        boolean isOssImg = false;
        if (!TextUtils.isEmpty(siteConfig.qiniuUrl) && url.contains(siteConfig.qiniuUrl)) {
            isOssImg = true;
        } else if (!TextUtils.isEmpty(siteConfig.ossUrl) && url.contains(siteConfig.ossUrl)) {
            isOssImg = true;
        }

        if (isHead && isOssImg){
            return StringUtils.substringBefore(url, "?");
        }

        if (isChat || "-1".equals(siteConfig.picWatermark) || url.contains("?")||!isOssImg) {
            return url;
        } else {
            // The GIF test is a case-insensitive substring match, so ".gif" anywhere in the URL
            // counts.
            boolean IsGif = url.toLowerCase().contains(".gif");
            url = url + "?" +(IsGif?noWaterMarkUrl:hasWaterMarkUrl);
            return url;
        }
    }
    /**
     * Reachable only through sheet item 1, which is added only after a decoded text has been
     * stored; the viewer closes and the text is passed to the URL scheme router.
     */
    private void onQrCode() {

        String url = jsonObject.getString(urlKey);
        finish();
        UrlScheme.toUrl(getActivity(), url);
    }
    /**
     * Returns the last path segment without a query: "a/b/c.jpg?x=1" gives "c.jpg"; a string with
     * no "/" is returned whole, and null or empty gives "".
     */
    public String resolveUrl(String url) {

        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if(url.contains("?")){
            url = StringUtils.substringBefore(url,"?");
        }
        String file = url;
        try{
            file = url.substring(url.lastIndexOf("/") + 1);
        }catch (Exception e){

        }
        return file;
    }

    private boolean isProcessor = false;
    /**
     * Runs from the save button and from sheet item 0. The page's rewritten URL is downloaded, so
     * the saved picture carries the same processing query as the displayed one, into the cache
     * directory under its file name.
     */
    @OnClick(R.id.save)
    public void onSavePic() {
        try {
            String pic = pics[mViewPager.getCurrentItem()];
            pic = getWaterMarkPicUrl(pic);
            // Only an empty entry in pics reaches this branch; it shows a toast instead of
            // downloading.
            if(TextUtils.isEmpty(pic)){
                showToast("正在加载中...");
                return;
            }

            Net netRequest = Net.url(pic);
            final File file = new File(FileUtil.getCacheDir(),resolveUrl(pic));
            // Named with a random UUID and always ".gif", because it is used only in the GIF
            // branch.
            final File newFile = new File(FileUtil.getImageDir(),UUID.randomUUID() + ".gif");
            netRequest.download(file.getAbsolutePath(), new Task<File>() {
                @Override
                public void onResult(File file2) {
                    if (file2 != null) {
                        boolean isGif = PhotoUtil.isGifFile(file2);
                        if (isGif) {
                            // GIFs are copied only when external storage is mounted; otherwise the
                            // download stays in the cache and nothing is saved.
                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {  //判断SD卡是否存在
                                try {
                                    DataInputStream read = new DataInputStream(new BufferedInputStream(new FileInputStream(file2.getAbsolutePath())));  //先读取原文件
                                    DataOutputStream write = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(newFile.getAbsolutePath())));  //输出的文件
                                    // The file is copied in 512 KB chunks until read returns -1.
                                    int buf = 1024 * 512;
                                    byte byt[] = new byte[buf];
                                    int len;
                                    while ((len = read.read(byt)) != -1) {
                                        write.write(byt, 0, len);
                                    }
                                    read.close();
                                    write.close();
                                    //保存后刷新
                                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + newFile.getAbsolutePath())));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            try {
                                // Non-GIF pictures are inserted into the media store with the app
                                // name as title and description; only this branch shows the
                                // success toast.
                                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), getResources().getString(R.string.app_name), getResources()
                                        .getString(R.string.app_name));
                                // 最后通知图库更新
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
                                showToast("保存成功");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
