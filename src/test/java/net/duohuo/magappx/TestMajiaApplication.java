package net.duohuo.magappx;

import com.facebook.soloader.SoLoader;

/**
 * The app as Robolectric starts it in place of MajiaApplication: Fresco's native loader is put in
 * test mode before the app initialises Fresco.
 */
public class TestMajiaApplication extends MajiaApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
