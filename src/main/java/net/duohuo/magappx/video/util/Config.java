/*
 * Builds every video file path once, when the class loads, from the external storage directory.
 */
package net.duohuo.magappx.video.util;

import android.os.Environment;

/**
 * Where the short video screens write their files: the hidden .MagVideo folder on external
 * storage, which clearing the cache empties.
 */
public class Config {

    /**
     * Ends with a slash, so the file names below are appended directly. The names are fixed, so
     * each new file of a kind overwrites the last.
     */
    public static final String VIDEO_STORAGE_DIR = Environment.getExternalStorageDirectory() + "/.MagVideo/";

    /** The recorded sections joined into one video. */
    public static final String RECORD_FILE_PATH = VIDEO_STORAGE_DIR + "record.mp4";

    public static final String EDITED_FILE_PATH = VIDEO_STORAGE_DIR + "edited.mp4";

    public static final String TRANSCODE_FILE_PATH = VIDEO_STORAGE_DIR + "transcoded.mp4";

    public static final String TRIM_FILE_PATH = VIDEO_STORAGE_DIR + "trimmed.mp4";
}
