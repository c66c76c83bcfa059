/*
 * Holds one RichContent.Pic for a video. displayVideo builds it from a file, saves the first-frame
 * thumbnail as a JPEG cover in the cache directory, and starts the upload; the upload callback
 * drives the bottom state label on the UI thread. A draft makes the round trip through
 * getRichContentToJo, which adds the file path, and setValue, which rebuilds the Pic or uploads
 * again if the upload had not finished.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magappx.common.service.file.FileUploader;

/**
 * The video of a post or comment: shows its first frame and uploads the video with that frame
 * as its cover through the FileUploader (getPic then holds the attachment ids); a failed upload
 * starts again on a tap.
 */
public class VideoUploadView extends FrameLayout {

    /**
     * Null until a video is displayed or restored.
     */
    RichContent.Pic pic;
    ImageView thumbV;
    TextView stateV;

    public VideoUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbV = new ImageView(context);
        thumbV.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbV, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        stateV = new TextView(context);
        stateV.setTextColor(Color.WHITE);
        stateV.setBackgroundColor(Color.parseColor("#66000000"));
        stateV.setGravity(Gravity.CENTER);
        addView(stateV, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap uploads again only when there is a video whose upload has not succeeded.
                if (pic != null && !pic.isUpload) {
                    upload();
                }
            }
        });
    }

    public void displayVideo(File videoFile) {
        pic = new RichContent.Pic();
        // Marks the Pic as a video rather than a picture for the uploader.
        pic.isPic = false;
        pic.videoFile = videoFile;
        Bitmap thumb = PhotoUtil.getVideoThumbnail(videoFile.getAbsolutePath());
        // Without a thumbnail, the Pic has no cover file or size, and the image view is left
        // empty.
        if (thumb != null) {
            // The timestamp gives each cover file its own name.
            File thumbFile = new File(FileUtil.getCacheDir(), "video_thumb_" + System.currentTimeMillis() + ".jpg");
            // Saves the cover at quality 80.
            PhotoUtil.compressImage(thumb, thumbFile, 80);
            pic.thumbFile = thumbFile;
            pic.width = thumb.getWidth();
            pic.height = thumb.getHeight();
        }
        thumbV.setImageBitmap(thumb);
        upload();
    }

    private void upload() {
        // The callback is set before uploadPic is called, so a result that comes back at once is
        // not missed.
        showState("上传中");
        pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic pic) {
                showState(null);
            }

            @Override
            public void failed(RichContent.Pic pic) {
                showState("上传失败");
            }
        });
        Ioc.get(FileUploader.class).uploadPic(pic);
    }

    private void showState(final String state) {
        // Posted, so the label changes on the UI thread whatever thread the callback runs on.
        post(new Runnable() {
            @Override
            public void run() {
                stateV.setText(state);
                stateV.setVisibility(state == null ? GONE : VISIBLE);
            }
        });
    }

    /** True when no video is waiting for its upload. */
    public boolean checkUploadVideoOk() {
        // Also true when there is no video at all, so a post without one passes.
        return pic == null || pic.isUpload;
    }

    public RichContent.Pic getPic() {
        return pic;
    }

    /** The video kept by getRichContentToJo, shown again; uploaded again unless it was. */
    public void setValue(JSONArray array) {
        // Expects at least one element; only the first is read.
        JSONObject jo = array.getJSONObject(0);
        File videoFile = new File(jo.getString("videoFilePath"));
        // An upload that had not finished starts over from the file, which also makes a new cover.
        if (!jo.getBooleanValue("isUpload")) {
            displayVideo(videoFile);
            return;
        }
        // Already uploaded: the saved fields are taken back as they are, and the file is set again
        // from the saved path.
        pic = JSON.parseObject(jo.toJSONString(), RichContent.Pic.class);
        pic.videoFile = videoFile;
        thumbV.setImageBitmap(PhotoUtil.getVideoThumbnail(videoFile.getAbsolutePath()));
        // Hides the state label.
        showState(null);
    }

    /** The text and video as a draft keeps them: {"content": ..., "pic": [video with its file]}. */
    public JSONObject getRichContentToJo(String content) {
        JSONObject jo = new JSONObject();
        jo.put("content", content);
        JSONArray array = new JSONArray();
        // With no video, "pic" is an empty array.
        if (pic != null) {
            JSONObject picJo = (JSONObject) JSON.toJSON(pic);
            // The path is stored next to the Pic's own fields, so setValue can open the file
            // again.
            picJo.put("videoFilePath", pic.videoFile.getAbsolutePath());
            array.add(picJo);
        }
        jo.put("pic", array);
        return jo;
    }
}
