/* Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo), which no registry serves: transcoding hands the source file on as the result. */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class PLShortVideoTranscoder {
    private final String srcPath;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PLVideoSaveListener listener;
    private boolean transcoding;

    private final Runnable transcode = new Runnable() {
        @Override
        public void run() {
            transcoding = false;
            listener.onProgressUpdate(1f);
            listener.onSaveVideoSuccess(srcPath);
        }
    };

    public PLShortVideoTranscoder(Context context, String srcPath, String dstPath) {
        this.srcPath = srcPath;
    }

    /**
     * Returns false if the source file doesn't exist; else reports the result on the main thread
     * after this call returns.
     */
    public boolean transcode(int width, int height, int bitrate, int rotate, boolean reverse, PLVideoSaveListener listener) {
        if (srcPath == null || !new File(srcPath).isFile()) {
            return false;
        }
        this.listener = listener;
        transcoding = true;
        handler.post(transcode);
        return true;
    }

    public void cancelTranscode() {
        if (transcoding) {
            transcoding = false;
            handler.removeCallbacks(transcode);
            listener.onSaveVideoCanceled();
        }
    }

    public long getSrcDurationMs() {
        return PLMediaFile.metadata(srcPath, MediaMetadataRetriever.METADATA_KEY_DURATION);
    }
}
