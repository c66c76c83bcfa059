/*
 * Builds a path named by a timestamp in the shared camera folder, creating the folder first;
 * nothing is written to the file itself.
 */
package net.duohuo.magappx.chat.util;

import android.os.Environment;

import java.io.File;

/**
 * Paths for new media files the app writes.
 */
public class MakeFilePath {

    /**
     * The type of a generated video file.
     */
    public static final int VIDEO = 772;

    /**
     * A new file path under DCIM/Camera on the external storage, named by the current time; a video
     * is named VID_<time>.mp4. The folder is made when missing.
     */
    public static String createFilePath(int type) {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        long time = System.currentTimeMillis();
        // Only VIDEO gets a prefix and an extension, so time 12345 gives VID_12345.mp4 for a video
        // and plain 12345 for any other type. Two calls in the same millisecond give the same
        // path.
        String name = type == VIDEO ? "VID_" + time + ".mp4" : String.valueOf(time);
        return new File(dir, name).getAbsolutePath();
    }
}
