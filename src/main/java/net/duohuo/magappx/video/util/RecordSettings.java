package net.duohuo.magappx.video.util;

/**
 * The settings short videos are recorded and transcoded with.
 */
public class RecordSettings {

    /** Rotations a transcode may turn the video by, in degrees. */
    public static final int[] ROTATION_LEVEL_ARRAY = {0, 90, 180, 270};

    /** Recording speeds, from super slow to super fast; 1 is the normal speed. */
    public static final double[] RECORD_SPEED_ARRAY = {0.5, 0.75, 1, 1.5, 2};

    /** The longest a short video may be, in milliseconds. */
    public static final long MAX_RECORD_DURATION = 15 * 1000;
}
