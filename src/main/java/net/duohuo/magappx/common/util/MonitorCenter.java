/*
 * Static config key strings and a mutable process-wide flag, isCacheCleared, that starts false.
 */
package net.duohuo.magappx.common.util;

public class MonitorCenter {
    public static String enterConfig = "enterConfig";

    public static String loadConfig = "loadConfig";

    public static String usedConfig = "usedConfig";

    public static boolean isCacheCleared = false;
}
