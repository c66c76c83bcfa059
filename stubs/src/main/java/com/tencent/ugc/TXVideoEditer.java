/* Stand-in for Tencent LiteAV UGC (com.tencent.ugc), which no registry serves: processing and generating report completion at once, with no frames decoded and no watermark drawn; generating hands the source video on as the output. */
package com.tencent.ugc;

import android.graphics.Bitmap;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class TXVideoEditer {
    public interface TXVideoProcessListener {
        void onProcessProgress(float progress);

        void onProcessComplete(TXVideoEditConstants.TXGenerateResult result);
    }

    public interface TXVideoGenerateListener {
        void onGenerateProgress(float progress);

        void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result);
    }

    public interface TXThumbnailListener {
        void onThumbnail(int index, long timeMs, Bitmap bitmap);
    }

    /** The info of the video being edited; the present callers give it no video, so it is empty. */
    private final TXVideoEditConstants.TXVideoInfo videoInfo = new TXVideoEditConstants.TXVideoInfo();
    private TXVideoProcessListener processListener;
    private TXVideoGenerateListener generateListener;
    private String videoPath;

    /** The video to edit; 0 when it is taken. */
    public int setVideoPath(String videoPath) {
        this.videoPath = videoPath;
        return 0;
    }

    public TXVideoEditConstants.TXVideoInfo getTXVideoInfo() {
        return videoInfo;
    }

    // Cutting, watermarks and thumbnails need frames decoded, which isn't done here.
    public void setCutFromTime(long startMs, long endMs) {
    }

    public void setWaterMark(Bitmap waterMark, TXVideoEditConstants.TXRect rect) {
    }

    public void setThumbnail(TXVideoEditConstants.TXThumbnail thumbnail) {
    }

    public void setThumbnailListener(TXThumbnailListener listener) {
    }

    public void setVideoProcessListener(TXVideoProcessListener listener) {
        processListener = listener;
    }

    public void setVideoGenerateListener(TXVideoGenerateListener listener) {
        generateListener = listener;
    }

    public void processVideo() {
        if (processListener != null) {
            processListener.onProcessProgress(1f);
            processListener.onProcessComplete(new TXVideoEditConstants.TXGenerateResult());
        }
    }

    /** Writes the source video, as it is, to outputPath (when a source is set). */
    public void generateVideo(int resolution, String outputPath) {
        TXVideoEditConstants.TXGenerateResult result = new TXVideoEditConstants.TXGenerateResult();
        if (videoPath != null) {
            try {
                Files.copy(Paths.get(videoPath), Paths.get(outputPath), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                result.retCode = -1;
            }
        }
        if (generateListener != null) {
            generateListener.onGenerateProgress(1f);
            generateListener.onGenerateComplete(result);
        }
    }
}
