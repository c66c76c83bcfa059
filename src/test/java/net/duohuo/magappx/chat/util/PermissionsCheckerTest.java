/*
 * Checks that PermissionsChecker.judgePermissions returns true while any listed permission is
 * still missing, and false only once every one of them is granted. Robolectric's shadow
 * application grants the permissions one at a time between the checks.
 */
package net.duohuo.magappx.chat.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The location check that the nearby, web and post screens make before asking for permission. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsCheckerTest {

    @Test
    public void permissionsAreLackingUntilAllAreGranted() {
        Application app = RuntimeEnvironment.getApplication();
        PermissionsChecker checker = new PermissionsChecker(app);
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Nothing has been granted yet, so the check reports that permissions are lacking.
        assertTrue(checker.judgePermissions(location));

        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Fine location is granted but coarse is still missing, so the answer stays true. Passing
        // the two strings separately shows the varargs call behaves like the array call.
        assertTrue(checker.judgePermissions(location[0], location[1]));

        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        assertFalse(checker.judgePermissions(location));
    }
}
