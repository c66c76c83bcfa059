/* Stand-in for Tencent LiteAV UGC (com.tencent.ugc), which no registry serves: the data of a video edit. */
package com.tencent.ugc;

public class TXVideoEditConstants {
    /** The output size of generateVideo: 720p. */
    public static final int VIDEO_COMPRESSED_720P = 3;

    public static class TXGenerateResult {
        /** 0 when the work succeeded. */
        public int retCode;
    }

    public static class TXVideoInfo {
        public long duration;
        public int width;
        public int height;
    }

    /** A place on the video, in fractions of its width and height. */
    public static class TXRect {
        public float x;
        public float y;
        public float width;
    }

    public static class TXThumbnail {
        public int count;
        public int width;
        public int height;
    }
}
