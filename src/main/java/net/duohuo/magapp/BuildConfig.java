package net.duohuo.magapp;

/**
 * The build's settings, which a Gradle build would generate; written by hand for the Maven build.
 */
public final class BuildConfig {
    /** The circle tab shows circles and finds as two pages instead of one. */
    public static final boolean circleIndexFind = true;
    /** A build for markets outside China. */
    public static final boolean foreignMarket = false;
}
