/*
 * Compares the device's local hour with an hour range.
 */
package net.duohuo.magappx.chat.util;

import java.util.Calendar;

/**
 * Time-of-day checks.
 */
public class TimeStampUtil {

    /**
     * True when the current hour of the day is at least startHour and before endHour, e.g. (8, 24)
     * from 8:00 until midnight.
     */
    public static boolean openPopupIndexAd(int startHour, int endHour) {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // The range does not wrap past midnight: (22, 6) is never true, and neither is a startHour
        // equal to endHour.
        return hour >= startHour && hour < endHour;
    }
}
