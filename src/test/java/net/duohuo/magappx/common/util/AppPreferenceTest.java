/*
 * Checks that the Ioc-managed AppPreference and UserPreference keep their fields across instances.
 * A test sets fields and calls commit, then builds a fresh object with new and calls load, which
 * must see the saved values, while fields never set keep their defaults.
 */
package net.duohuo.magappx.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPreferenceTest {

    @Before
    public void setUp() {
        // Ioc needs the application before Ioc.get can hand out preference objects, so this runs
        // before every test.
        Ioc.initApplication(RuntimeEnvironment.getApplication());
    }

    @Test
    public void savedFlagsAreLoadedByANewInstanceAndDefaultsHoldUntilSaved() {
        AppPreference preference = Ioc.get(AppPreference.class);
        // Ioc.get returns the same object on both calls, so the preference is one shared instance.
        assertSame(preference, Ioc.get(AppPreference.class));
        preference.load();
        assertFalse(preference.hasShowGuide);
        assertTrue(preference.weatherPush);

        preference.hasShowGuide = true;
        preference.weatherPush = false;
        preference.cache_clear_timestamp = 1700000000000L;
        preference.commit();

        // A new instance rather than the Ioc one shows the values came back through commit and
        // load, not from the object in memory.
        AppPreference loaded = new AppPreference();
        loaded.load();
        assertTrue(loaded.hasShowGuide);
        assertFalse(loaded.weatherPush);
        assertEquals(1700000000000L, loaded.cache_clear_timestamp);
        // isFisrtToConfig was never set here, yet it reads true after the round trip.
        assertTrue(loaded.isFisrtToConfig);
    }

    @Test
    public void loggedInUserIsKeptAcrossStarts() {
        UserPreference user = Ioc.get(UserPreference.class);
        user.userId = 12;
        user.token = "t0k";
        user.sex = 1;
        user.isMerchant = true;
        user.commit();

        UserPreference loaded = new UserPreference();
        loaded.load();
        assertEquals(12, loaded.getUserId());
        assertEquals("t0k", loaded.getToken());
        assertEquals(1, loaded.getSex());
        assertTrue(loaded.isMerchant);
        // groupLevel was never set, and it loads as the string "-1".
        assertEquals("-1", loaded.groupLevel);
    }
}
