package net.duohuo.magappx;

import com.facebook.soloader.SoLoader;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * The app as Robolectric starts it in place of MajiaApplication: Fresco's native loader is put in
 * test mode before the app initialises Fresco, and the animations an earlier test left running
 * (nineoldandroids keeps them per thread, and their frames went with that test's looper) are
 * dropped, as they would be with the process.
 */
public class TestMajiaApplication extends MajiaApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        ValueAnimator.clearAllAnimations();
        super.onCreate();
    }
}
