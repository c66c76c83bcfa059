/*
 * Walks both route maps in name order, opening each activity with an intent built by reflection
 * from its UrlSchemeProxy builder, and each fragment inside FragmentDisplayActivity. Every failure
 * is caught and turned into one line by describe, so one broken route cannot hide the rest, and
 * all lines are reported in a single assertion at the end. With the main looper paused, a route's
 * posted work runs only when the loop idles it.
 */
package net.duohuo.core.build;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import host.StandInServer;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.main.FragmentDisplayActivity;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * Every screen and fragment of the route table can be created: each screen is opened as its route's
 * builder opens it (every extra of the builder set), each fragment in the app's fragment host, with
 * no server to answer.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RouteTableTest {
    StandInServer server;

    @Before
    public void setUp() throws Exception {
        // The property is set before any route is built; stopping the server right after leaves
        // its address with nothing answering.
        server = new StandInServer(new File("stubs/data"));
        System.setProperty("magapp.server", server.url());
        server.stop();
    }

    @After
    public void tearDown() {
        System.clearProperty("magapp.server");
    }

    @Test
    public void everyRouteOpens() {
        UserPreference user = Ioc.get(UserPreference.class);
        user.userId = 1;
        // Committed before any screen is built, so each screen reads user id 1.
        user.commit();
        UserApi.loginIm();
        List<String> failed = new ArrayList<String>();
        // A TreeMap copy sorts routes by name, so failures are listed in the same order on every
        // run.
        for (Map.Entry<String, Class> route : new TreeMap<String, Class>(UrlSchemeProxy.urls).entrySet()) {
            try {
                ActivityController screen = Robolectric.buildActivity(route.getValue(), intentOf(route.getKey())).create();
                // An activity that finishes itself in onCreate is not taken through the rest of
                // its lifecycle.
                if (!((Activity) screen.get()).isFinishing()) {
                    screen.start().postCreate(null).resume().visible();
                }
                // Runs what the screen posted while still inside this try, so errors thrown by
                // that work are charged to this route and not to the next one.
                shadowOf(android.os.Looper.getMainLooper()).idle();
            } catch (Throwable e) {
                failed.add(route.getKey() + " " + route.getValue().getSimpleName() + ": " + describe(e));
            }
        }
        for (Map.Entry<String, Class> route : new TreeMap<String, Class>(UrlSchemeProxy.fragments).entrySet()) {
            try {
                Intent it = new Intent(RuntimeEnvironment.getApplication(), FragmentDisplayActivity.class);
                it.putExtra("url", UrlScheme.appcode + "://" + route.getKey());
                FragmentDisplayActivity host = Robolectric.buildActivity(FragmentDisplayActivity.class, it).setup().get();
                shadowOf(android.os.Looper.getMainLooper()).idle();
                // Fails unless the host's content_frame holds an instance of the route's fragment
                // class.
                assertTrue(route.getValue().isInstance(host.getSupportFragmentManager().findFragmentById(R.id.content_frame)));
            } catch (Throwable e) {
                failed.add("fragment " + route.getKey() + " " + route.getValue().getSimpleName() + ": " + describe(e));
            }
        }
        assertTrue(failed.size() + " routes fail:\n" + String.join("\n", failed), failed.isEmpty());
    }

    /** The route's builder with each of its extras set, as a caller would open it. */
    private static Intent intentOf(String name) throws Exception {
        // Each route name is also a static method of UrlSchemeProxy that takes a Context and
        // returns that route's builder.
        Object builder = UrlSchemeProxy.class.getMethod(name, Context.class).invoke(null, RuntimeEnvironment.getApplication());
        for (Method m : builder.getClass().getDeclaredMethods()) {
            // Every one-parameter method taking Object gets "1", so each extra the builder can set
            // is present.
            if (m.getParameterTypes().length == 1 && m.getParameterTypes()[0] == Object.class) {
                m.invoke(builder, "1");
            }
        }
        Intent it = (Intent) builder.getClass().getDeclaredField("it").get(builder);
        // extras that carry JSON, and those the callers send beside the builder's
        for (String json : new String[]{"menu", "predata", "commonJsonStr", "shareCardData"}) {
            if (it.hasExtra(json)) {
                // menu gets an empty JSON array and the others an empty object; extras the builder
                // never set stay absent.
                it.putExtra(json, "menu".equals(json) ? "[]" : "{}");
            }
        }
        it.putExtra("type_share", "1");
        it.putExtra("picList", new ArrayList<Pic>());
        return it;
    }

    private static String describe(Throwable e) {
        Throwable root = e;
        // Walks to the deepest cause, so an exception wrapped in InvocationTargetException by
        // intentOf's reflective calls is reported as itself.
        while (root.getCause() != null && root.getCause() != root) {
            root = root.getCause();
        }
        StringBuilder at = new StringBuilder(root.toString());
        for (StackTraceElement el : root.getStackTrace()) {
            if (el.getClassName().startsWith("net.duohuo")) {
                at.append(" at ").append(el.getClassName().replace("net.duohuo.magappx.", "")).append(':').append(el.getLineNumber());
                break;
            }
        }
        return at.toString();
    }
}
