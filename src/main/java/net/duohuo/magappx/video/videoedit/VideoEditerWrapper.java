/*
 * One shared instance, made on the first getInstance call, owns a single TXVideoEditer and a map
 * of thumbnail bitmaps. Every edit step therefore works on the same editor and the same video.
 */
package net.duohuo.magappx.video.videoedit;

import android.graphics.Bitmap;

import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;

import java.util.Map;
import java.util.TreeMap;

/**
 * The video editor the edit steps share, with the thumbnails taken of the video being edited, by
 * their time in it.
 */
public class VideoEditerWrapper {

    private static VideoEditerWrapper instance;

    private final TXVideoEditer editer = new TXVideoEditer();

    /**
     * The tree map keeps thumbnails in time order; a second bitmap at the same time replaces the
     * first.
     */
    private final Map<Long, Bitmap> thumbnails = new TreeMap<>();

    public static synchronized VideoEditerWrapper getInstance() {
        if (instance == null) {
            instance = new VideoEditerWrapper();
        }
        return instance;
    }

    /** The length and size of the video being edited. */
    public TXVideoEditConstants.TXVideoInfo getTXVideoInfo() {
        return editer.getTXVideoInfo();
    }

    public void addThumbnailBitmap(long timeMs, Bitmap bitmap) {
        thumbnails.put(timeMs, bitmap);
    }
}
