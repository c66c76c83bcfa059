/*
 * Keeps one shared time of the last call for the whole app, so taps on different buttons count
 * against each other.
 */
package net.duohuo.magappx.chat.util;

/**
 * Tells a second tap that comes too soon after the previous one.
 */
public class OnClickUtil {

    private static final long MIN_INTERVAL = 500;

    private static long lastClickTime;

    /**
     * True when the previous call was less than half a second ago; every call counts as a click.
     */
    public static synchronized boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        // The first call compares with 0 and is never fast. Calls at T, T+300ms and T+900ms give
        // false, true, false, because each compares with the call just before it.
        boolean fast = time - lastClickTime < MIN_INTERVAL;
        lastClickTime = time;
        return fast;
    }
}
