/*
 * Handles push messages delivered by the Umeng service. It parses the JSON payload and drops any
 * message whose supportversion is newer than this build. Otherwise it either broadcasts the
 * message to the running app or posts a system notification. The notification carries an image
 * when the message names one; the image is fetched through the Fresco pipeline, and any failure
 * falls back to text only. When the extra data asks for it, the message is also saved as a
 * PushRecordBean through DhDB. Any exception after the first parse is swallowed, so a bad message
 * is dropped without a trace.
 */
package net.duohuo.magappx;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.umeng.message.UmengMessageService;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.AppUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.PushRecordBean;
import net.duohuo.magappx.main.WelcomeActivity;

public class MyPushIntentService extends UmengMessageService {


    /**
     * The payload is nested. The intent extra body holds JSON whose body object carries title,
     * text, img and an extra object. That extra object holds supportversion, link and
     * addToHistory. These three lookups run before the try block.
     */
    @Override
    public void onMessage(Context context, Intent intent) {
        String message = intent.getStringExtra("body");
        JSONObject resultdata = JSON.parseObject(message);
        JSONObject msgJo = resultdata.getJSONObject("body");
        JSONObject extraJo = msgJo.getJSONObject("extra");

        try {
            String supportversion = extraJo.getString("supportversion");
            // An empty supportversion always passes. Otherwise both versions are reduced by
            // getBuildVersion, and the message is handled only when its value is not greater than
            // this build's. For example, 3.2.1 against a build of 3.3.0 compares 321 ≤ 330 and
            // passes.
            if(TextUtils.isEmpty(supportversion) || getBuildVersion(supportversion) <= getBuildVersion(getResources().getString(R.string.build_version))){
                // The bundle built from the link is passed on to the notification, with the raw
                // message and the link added below.
                Bundle bundle = UrlScheme.getParamMap(extraJo.getString("link"));
                final String url = extraJo.getString("link");
                // When AppUtil reports that the app is not in the background, no notification is
                // shown. Instead, a broadcast whose action is the package name plus push carries
                // the link, the message body and the raw payload to any receiver registered for
                // it.
                if (!AppUtil.isAppRunningBackground(context)) {
                    Intent it = new Intent();
                    it.putExtra("link", url);
                    it.putExtra("msg", msgJo.toJSONString());
                    it.putExtra("ummessage", message);
                    it.setAction(getPackageName() + "push");
                    sendBroadcast(it);
                } else {
                    bundle.putString("ummessage", message);
                    bundle.putString("link", url);
                    if (TextUtils.isEmpty(msgJo.getString("img"))) {
                        sendNotification(context, null, msgJo, bundle);
                    } else {
                        // Every outcome of the image fetch leads to exactly one sendNotification:
                        // a usable bitmap, a null or recycled bitmap, cancellation or failure. The
                        // notification is text-only whenever no bitmap is usable. The callbacks
                        // run on the UI-thread executor.
                        ImageRequestBuilder requestBuilder = ImageRequestBuilder
                                .newBuilderWithSource(Uri.parse(msgJo.getString("img")));
                        ImageRequest imageRequest = requestBuilder.build();
                        DataSource<CloseableReference<CloseableImage>> dataSource = ImagePipelineFactory
                                .getInstance().getImagePipeline()
                                .fetchDecodedImage(imageRequest, null);
                        dataSource.subscribe(new BaseBitmapDataSubscriber() {

                            @Override
                            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    sendNotification(context, bitmap, msgJo, bundle);
                                } else {
                                    sendNotification(context, null, msgJo, bundle);
                                }
                            }

                            @Override
                            public void onCancellation(DataSource<CloseableReference<CloseableImage>> dataSource) {
                                super.onCancellation(dataSource);
                                sendNotification(context, null, msgJo, bundle);
                            }

                            @Override
                            public void onFailureImpl(DataSource dataSource) {
                                sendNotification(context, null, msgJo, bundle);
                            }
                        }, UiThreadImmediateExecutorService.getInstance());
                    }
                }
                // The message is saved only when addToHistory is 1; fastjson's getIntValue yields
                // 0 when the key is missing. The record is saved on both the broadcast and the
                // notification paths and is stamped with the local receive time.
                if (extraJo.getIntValue("addToHistory") == 1) {
                    DhDB db = Ioc.get(DhDB.class);
                    PushRecordBean pushRecordBean = new PushRecordBean();
                    pushRecordBean.setTitle(msgJo.getString("title"));
                    pushRecordBean.setLink(url);
                    pushRecordBean.setText(msgJo.getString("text"));
                    pushRecordBean.setTimestamp(System.currentTimeMillis());
                    db.save(pushRecordBean);
                }
            }
        }catch (Exception e){

        }


    }

    /**
     * Takes the first five characters, strips the dots and parses what is left, so 3.2.1-beta
     * becomes 3.2.1 and then 321. A string shorter than five characters, a null, or text that is
     * not a number after stripping all yield 0.
     */
    public static int getBuildVersion(String version) {
        int buildVersion = 0;
        try {
            buildVersion = Integer.parseInt(version.substring(0, 5).replace(".", ""));
        }catch (Exception e){

        }
        return buildVersion;
    }

    /**
     * The bitmap overload of AppUtil.notify is used only for a bitmap that has not been recycled;
     * otherwise the text-only overload is used. Both target WelcomeActivity with the given bundle.
     */
    public void sendNotification(Context context, Bitmap bitmap, JSONObject msgJo, Bundle bundle) {
        Notification notifycation;
        if (bitmap != null && !bitmap.isRecycled()) {
            notifycation = AppUtil.notify(context, bitmap, R.drawable.icon_256x256, msgJo.getString("title"), msgJo.getString("text"),
                    WelcomeActivity.class, bundle);
        } else {
            notifycation = AppUtil.notify(context, R.drawable.icon_256x256, msgJo.getString("title"), msgJo.getString("text"),
                    WelcomeActivity.class, bundle);
        }
        // A fixed notification id, so each new push replaces the previous one if it is still
        // shown.
        Ioc.get(NotificationManager.class).notify(10086, notifycation);

    }



}
