/*
 * Data holder for rich text: a content string plus a list of media items, read and written with
 * fastjson. Each Pic carries remote ids and URLs, local video and thumbnail files, size values and
 * an upload callback. The annotations keep the callback, the view and the local files out of the
 * JSON output, and the files are also skipped when reading.
 */
package net.duohuo.magappx.common.view;

import android.view.View;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RichContent {
    public String content="";
    public List<Pic> pics = new ArrayList<Pic>();

    public static class Pic{
        @JSONField(serialize = false)
        public MediaUploadCallback callback;
        public boolean isPic=true;
        public boolean isAudio=false;
        public String video_url;
        public String audio_url;
        public String pic_url;
        public int fromType;
        public String videoAid;
        public String thumbAid;
        public String uploadkey;

        @JSONField(deserialize = false, serialize = false)
        public File videoFile;
        @JSONField(deserialize = false, serialize = false)
        public File thumbFile;
        public String aid;
        public String key;
        public String url = "";
        public boolean isUpload = false;
        public int width;
        public int height;
        @JSONField(serialize = false)
        public View view;
        public int size;
        public void setMediaUploadCallback(MediaUploadCallback callback){
            this.callback = callback;
        }
        /**
         * Receives this Pic when its upload succeeds or fails; set through setMediaUploadCallback.
         */
        public interface MediaUploadCallback{
            void sucess(Pic pic);
            void failed(Pic pic);
        }
    }
}
