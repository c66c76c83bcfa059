/*
 * Robolectric calls onCreate when it creates the application for a test, and the three lifecycle
 * hooks around each test; only onCreate and afterTest do anything.
 */
package net.duohuo.magappx;

import com.facebook.soloader.SoLoader;
import com.nineoldandroids.animation.ValueAnimator;

import net.duohuo.core.ioc.Ioc;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * The app as Robolectric starts it in place of MajiaApplication: Fresco's native loader is put in
 * test mode before the app initialises Fresco, and the animations an earlier test left running
 * (nineoldandroids keeps them per thread, and their frames went with that test's looper) are
 * dropped, as they would be with the process. After a test the requests it left in flight are
 * let finish, so that their answers go with its looper and not into the next test's.
 */
public class TestMajiaApplication extends MajiaApplication implements TestLifecycleApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        ValueAnimator.clearAllAnimations();
        super.onCreate();
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        // runningCallsCount counts only calls already executing, not those still queued in the
        // dispatcher.
        Dispatcher dispatcher = Ioc.get(OkHttpClient.class).dispatcher();
        long until = System.currentTimeMillis() + 10000;
        // Polls every 20 ms for at most ten seconds, so a hung call delays the next test by no
        // more than that.
        while (dispatcher.runningCallsCount() > 0 && System.currentTimeMillis() < until) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait at once and leaves any calls still running.
                return;
            }
        }
    }
}
