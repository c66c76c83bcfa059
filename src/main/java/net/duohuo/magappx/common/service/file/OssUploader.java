/*
 * Uploads pictures, audio and video to OSS and registers each upload with the app server.
 * uploadPic queues an item. checkToken fetches new STS credentials when the last ones are over 120
 * seconds old and builds a new OSS client from them; uploadTask then starts every queued put and
 * empties the queue. After each put, a server call returns the attachment id or URL, and the item
 * learns the outcome through pic.callback. Failed items gather in failPics until uploadTask finds
 * an empty queue and reports them to uploadCallBack.
 */
package net.duohuo.magappx.common.service.file;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.common.view.RichContent.Pic;

public class OssUploader implements FileUploader {
    /**
     * True while a credential request is in flight. During that time uploadPic only queues, and
     * the pending response uploads everything queued in the meantime.
     */
    boolean isGettingToken;
    /**
     * Time in milliseconds when credentials last arrived; the initial 0 makes the first checkToken
     * always fetch.
     */
    long lastTokenTime;
    /**
     * Copied from the latest credential response. Each put also carries callbackUrl and
     * callbackBody, so OSS calls the server and returns its reply with the put result.
     */
    String




            securityToken, host, accessKeyId, accessKeySecret, bucket,
            callbackUrl, callbackBody;
    /**
     * Items waiting for upload; the list is created on first use and emptied by uploadTask once
     * their puts have started.
     */
    List<RichContent.Pic> pics;

    /**
     * Items that failed since the last report, kept until uploadTask hands them to uploadCallBack.
     */
    List<RichContent.Pic> failPics;

    UploadCallBack uploadCallBack;

    /**
     * Rebuilt with the fresh credentials on each successful token response.
     */
    OSS oss;
    public OssUploader() {
        lastTokenTime = 0;
        isGettingToken = false;
        failPics = new ArrayList<>();
    }

    @Override
    public void uploadPic(RichContent.Pic pic) {
        if (pics == null) {
            pics = new ArrayList<>();
        }
        pics.add(pic);
        if (isGettingToken == false) {
            checkToken();
        }
    }

    public void checkToken() {
        // Example: with credentials received at t=0, a call at 100 s uploads at once, while a call
        // at 130 s first fetches new credentials.
        if (System.currentTimeMillis() - lastTokenTime > 120 * 1000) {
            isGettingToken = true;
            updateToken(new Task<Object>(){

                @Override
                public void onResult(Object result) {
                    uploadTask();
                }

            });
        } else {
            uploadTask();
        }
    }

    public void updateToken(Task task) {
        Net.url("https://api.example/core/attachment/Attachment/getOssStsInfo").showProgress(false).get(new Task<Result>() {

            @Override
            public void onError() {
                // On error the flag is reset and the queued pics are reported failed.
                super.onError();
                // Clearing the flag lets the next uploadPic request credentials again.
                isGettingToken = false;
                if (pics != null) {
                    for (Pic pic : pics) {
                        taskFail(pic);
                    }
                    pics.clear();
                }
            }


            @Override
            public void onResult(Result result) {
                isGettingToken = false;
                accessKeyId = result.getData().getString("AccessKeyId");
                accessKeySecret = result.getData().getString("AccessKeySecret");
                securityToken = result.getData().getString("SecurityToken");
                bucket = result.getData().getString("bucket");
                host = result.getData().getString("host");
                callbackUrl = result.getData().getString("callbackUrl");
                callbackBody = result.getData().getString("callbackBody");
                String endpoint = result.getData().getString("host");
                // The host value also serves as the client's endpoint.
                OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret,
                        securityToken);
                oss = new OSSClient(Ioc.getApplicationContext(), endpoint, credentialProvider);
                if(task != null){
                    task.onResult(null);
                }
                lastTokenTime = System.currentTimeMillis();
            }


        });
    }

    private void uploadTask() {
        // An empty queue is when a batch is reported. If any item failed, a toast shows the
        // failure count and onPicFail is called; otherwise onUploaded is called. Nothing happens
        // without an uploadCallBack.
        if (pics.size() == 0) {
            if(uploadCallBack!=null){
                if(failPics.size()>0){
                    int size = failPics.size();
                    Ioc.getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Ioc.get(IDialog.class).showToastShort(Ioc.getCurrentActivity(),size+"张图片上传失败");
                        }
                    });
                    // The same list is passed and then cleared, so a receiver that keeps the
                    // reference will see it empty afterwards.
                    uploadCallBack.onPicFail(failPics);
                    failPics.clear();
                }else{
                    uploadCallBack.onUploaded();
                }
            }
        } else {
            // Puts are asynchronous, so the queue is cleared as soon as every put has started, not
            // when they finish.
            for (int i = 0; i < pics.size(); i++) {
                final Pic pic = pics.get(i);
                onUpload(pic);
            }
            pics.clear();
        }
    }

    private void onUpload(final Pic pic) {
        // Keys take the form pic/<yyyyMMdd>/<millis><0-999>_<0-999>.jpg. A picture gets .gif when
        // its path ends in .gif or PhotoUtil.isGifFile accepts the file. Audio goes under audio/
        // as .amr, and anything else under video/ as .mp4. The two random numbers make a clash
        // within one millisecond unlikely.
        String key = null;
        if (pic.isPic) {
            if (pic.url.toLowerCase().endsWith(".gif") || PhotoUtil.isGifFile(new File(pic.url))) {
                key = "pic/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + System.currentTimeMillis()
                        + ((int) (Math.random() * 1000)) + "_" + ((int) (Math.random() * 1000)) + ".gif";
            } else {
                key = "pic/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + System.currentTimeMillis()
                        + ((int) (Math.random() * 1000)) + "_" + ((int) (Math.random() * 1000)) + ".jpg";
            }
        } else if(pic.isAudio){
            key = "audio/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + System.currentTimeMillis()
                    + ((int) (Math.random() * 1000)) + "_" + ((int) (Math.random() * 1000)) + ".amr";

        } else {
            key = "video/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + System.currentTimeMillis()
                    + ((int) (Math.random() * 1000)) + "_" + ((int) (Math.random() * 1000)) + ".mp4";

        }
        pic.uploadkey = key;
        // Pictures and audio upload from pic.url, videos from pic.videoFile.
        PutObjectRequest put = new PutObjectRequest(bucket, pic.uploadkey, pic.isPic || pic.isAudio ? pic.url : pic.videoFile.getAbsolutePath());
        put.setCallbackParam(new HashMap<String, String>() {
            {
                put("callbackUrl", callbackUrl);
                put("callbackBody", callbackBody);
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest,PutObjectResult>() {

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (pic.isPic) {

                    // For a picture, the server reply holds width, height and size under "data",
                    // and getAid sends them on.
                    final String data = result.getServerCallbackReturnBody();

                    JSONObject jo = JSONObject.parseObject(data).getJSONObject("data");
                    pic.width = jo.getInteger("width");
                    pic.height = jo.getInteger("height");
                    pic.size = jo.getInteger("size");
                    getAid(pic);
                } else if(pic.isAudio){
                    getAudioUrl(pic);
                }else {
                    String data = result.getServerCallbackReturnBody();
                    JSONObject jo = JSONObject.parseObject(data).getJSONObject("data");
                    // For a video, the reply's data.key is the stored video key, which the
                    // thumbnail step passes on.
                    beginVideothumb(jo.getString("key"),pic);
                }

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // A failed put goes through taskFail, so it counts toward the batch failure
                // report.
                taskFail(pic);
            }
        });

    }

    /**
     * Registers an uploaded audio key. The callback hears only of success, and only when audio_url
     * is non-empty.
     */
    private void getAudioUrl(Pic pic) {
        Net request = Net.url("https://api.example/core/attachment/attachment/uploadOssAudioNew");
        request.showProgress(false);
        request.param("audio_key", pic.uploadkey);
        request.post(new Task<Result>() {

            @Override
            public void onResult(Result result) {

                if (result.success()) {
                    pic.audio_url = SafeJsonUtil.getString(result.json(), "audio_url");
                    if(pic.callback !=null && !TextUtils.isEmpty(pic.audio_url)){
                        pic.callback.sucess(pic);
                    }
                }
            }
        });
    }

    /**
     * Registers an uploaded picture with its size. Success stores the aid and URL and marks the
     * item uploaded, while a refusal goes through taskFail.
     */
    private void getAid(Pic pic) {
        Net request = Net.url("https://api.example/core/attachment/attachment/uploadOssPicNew");
        request.showProgress(false);
        request.param("key", pic.uploadkey);
        request.param("width", pic.width);
        request.param("height", pic.height);
        request.param("size", pic.size);
        request.post(new Task<Result>() {

            @Override
            public void onResult(Result result) {

                if (result.success()) {
                    String aid = result.getData().getString("aid");
                    pic.aid = aid;
                    pic.isUpload = true;
                    pic.pic_url = result.getData().getString("url");
                    if(pic.callback!=null){
                        pic.callback.sucess(pic);
                    }
                } else {
                    taskFail(pic);
                }
            }
        });
    }

    /**
     * Tells the item's own callback at once and records the item for the batch report in
     * uploadTask.
     */
    private void taskFail(Pic pic) {
        if(pic.callback !=null){
            pic.callback.failed(pic);
        }
        failPics.add(pic);
    }

    private void beginVideothumb(final String videoKey,final Pic pic) {
        // Thumbnail keys start with oss_ and have no date folder; they are built from the time and
        // two random numbers.
        String thumbKey = "oss_" + System.currentTimeMillis() + "_" + ((int) (Math.random() * 1000)) + "_"
                + ((int) (Math.random() * 1000)) + ".jpg";
        PutObjectRequest put = new PutObjectRequest(bucket, thumbKey, pic.thumbFile.getAbsolutePath());
        put.setCallbackParam(new HashMap<String, String>() {
            {
                put("callbackUrl", callbackUrl);
                put("callbackBody", callbackBody);
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                String data = result.getServerCallbackReturnBody();
                JSONObject jo = JSONObject.parseObject(data).getJSONObject("data");
                pic.width = jo.getInteger("width");
                pic.height = jo.getInteger("height");
                // The dimensions are sent as strings read from the same reply that set pic.width
                // and pic.height.
                getVideoAid(pic,videoKey,thumbKey,jo.getString("width"),jo.getString("height"),jo.getString("size"));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // A failed thumbnail notifies only the item's callback; the item is not added to
                // failPics.
                if(pic.callback!=null){
                    pic.callback.failed(pic);
                }
            }
        });
    }
    /**
     * Registers the video and its thumbnail together. Each field is copied only when the reply has
     * that top-level key, so a missing key leaves the item's earlier value in place.
     */
    private void getVideoAid(Pic pic,String video_key,String pic_key,String width,String height,String size) {
        Net request = Net.url("https://api.example/core/attachment/Attachment/uploadOssVideoNew");
        request.showProgress(false);
        request.param("video_key", video_key);
        request.param("pic_key", pic_key);
        request.param("pic_width", width);
        request.param("pic_height", height);
        request.param("pic_size", size);
        request.post(new Task<Result>() {

            @Override
            public void onResult(Result result) {

                if (result.success()) {
                    if(result.json().containsKey("video_aid")){
                        pic.videoAid = result.json().getString("video_aid");
                    }
                    if(result.json().containsKey("pic_aid")){
                        pic.thumbAid = result.json().getString("pic_aid");
                    }
                    if(result.json().containsKey("video_url")){
                        pic.video_url = result.json().getString("video_url");
                    }
                    if(result.json().containsKey("pic_url")){
                        pic.pic_url = result.json().getString("pic_url");
                    }
                    pic.isUpload = true;

                    if(pic.callback!=null){
                        pic.callback.sucess(pic);
                    }
                } else {
                   if(pic.callback!=null){
                       pic.callback.failed(pic);
                   }
                }

            }

        });
    }

}
