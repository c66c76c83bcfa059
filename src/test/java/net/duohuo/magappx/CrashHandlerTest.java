/*
 * Replaces the JVM-wide default handler with a recorder before booting the app, crashes a fresh
 * thread, then checks that the recorder got the error exactly once; the previous default is
 * restored whatever happens.
 */
package net.duohuo.magappx;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import host.DeviceConfig;
import host.DeviceShell;

import org.junit.Test;

/** The app's crash handlers (its own, then the analytics one): an error no code caught still reaches the system's handler, which ends the app. */
public class CrashHandlerTest extends DeviceConfig {

    @Test
    public void anUncaughtErrorGoesOnToTheSystemsHandler() throws Exception {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        final List<Throwable> system = new ArrayList<Throwable>();
        // Set before boot, so the handlers the app installs while booting find this one as the
        // default they pass errors on to.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                system.add(throwable);
            }
        });
        try {
            new DeviceShell().boot(new File("stubs/data"));
            Thread worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    throw new IllegalStateException("boom");
                }
            });
            worker.start();
            // The JVM runs the uncaught handler on the dying thread before that thread ends, so
            // after join the recorder has already run.
            worker.join();
            assertEquals(1, system.size());
            assertEquals("boom", system.get(0).getMessage());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
