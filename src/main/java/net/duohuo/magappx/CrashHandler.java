/*
 * Sends an uncaught exception to the analytics service, then passes it on to the handler that was
 * the default when this one was built.
 */
package net.duohuo.magappx;

import com.umeng.analytics.MobclickAgent;

import net.duohuo.core.ioc.Ioc;

/**
 * Reports an uncaught exception to the analytics service, then lets the handler that was
 * installed before (the system's) end the process as usual.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * This is read at construction, so build the object before installing it as the default; one
     * built afterwards would hold itself.
     */
    private final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // A failure while reporting is swallowed so that the earlier handler still runs.
        try {
            MobclickAgent.reportError(Ioc.getApplicationContext(), throwable);
        } catch (Exception e) {
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
