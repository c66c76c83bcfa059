/*
 * One static field shared across the app; it is null until some code assigns it.
 */
package net.duohuo.magappx.common.util;

/**
 * Values kept in memory for statistics: the push device token once the push agent has one.
 */
public class StatisticsReport {
    public static String deviceToken;
}
