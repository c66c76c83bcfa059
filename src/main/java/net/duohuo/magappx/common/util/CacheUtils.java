/*
 * Static helpers read and write booleans, strings, ints and longs in one private SharedPreferences
 * file, alongside the key names callers pass in. Each call looks the file up again from the given
 * context, and writes use commit(), which blocks until the value is stored.
 */
package net.duohuo.magappx.common.util;

import android.content.Context;
import android.content.SharedPreferences;

public class CacheUtils {
    /**
     * Reassigned by the boolean methods only; the other methods use local references.
     */
    static SharedPreferences sp;
    /**
     * Every method reads and writes this file name, so renaming it leaves earlier values
     * unreachable.
     */
    final static String name = "nana";

    public static String youzanConfigKey="youzanConfigKey";

    public static String commentKey = "commentKey";
    public static String commentAtUsers = "commentAtUsers";

    public static String addAtUsers = "addAtUsers";

    public static String lastTime = "lastTime";

    public static String assistantList = "assistantList";

    public static String oldLastTime = "oldLastTime";

    public static String assistantId = "assistantId";

    public static String pushTime = "pushTime";

    public static String openPush = "openPush";

    public static String openIndexPopAd="openIndexPopAd";

    /**
     * A missing key reads as false.
     */
    public static Boolean getBoolean(Context ctx, String key) {
        sp = ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
        return sp.getBoolean(key, false);
    }

    public static void putBoolean(Context ctx, String key, boolean value) {
        sp = ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
        sp.edit().putBoolean(key, value).commit();
    }

    public static void putString(Context ctx, String key, String value) {
        SharedPreferences sp = ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
        sp.edit().putString(key, value).commit();
    }

    /**
     * A missing key reads as an empty string, not null.
     */
    public static String getString(Context ctx, String key) {
        return ctx.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * A missing key reads as 0, so a stored 0 and an absent value look the same.
     */
    public static int getInt(Context ctx, String key) {
        SharedPreferences sp = ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
        return sp.getInt(key, 0);
    }

    public static void putInt(Context ctx, String key, int value) {
        SharedPreferences sp = ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
        sp.edit().putInt(key, value).commit();
    }

    /**
     * A missing key reads as 0L.
     */
    public static long getLong(Context ctx, String key) {
        return ctx.getSharedPreferences(name, Context.MODE_PRIVATE).getLong(key, 0);
    }

    public static void putLong(Context ctx, String key, long value) {
        SharedPreferences sp = ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
        sp.edit().putLong(key, value).commit();
    }

    public static final String VIDEO_POSITION = "video_position";
}
