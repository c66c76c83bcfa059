/*
 * Checks CacheUtils keys before and after writing them through the static put methods on the
 * Robolectric application context. Unwritten keys read as false, "" and 0, and the written ones
 * come back unchanged.
 */
package net.duohuo.magappx.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheUtilsTest {

    @Test
    public void savedValuesAreReadBackAndMissingOnesReadAsEmpty() {
        Context context = RuntimeEnvironment.getApplication();
        // Nothing has written these keys yet in this run, so the three reads show what each getter
        // gives for a missing key.
        assertFalse(CacheUtils.getBoolean(context, CacheUtils.openPush));
        assertEquals("", CacheUtils.getString(context, CacheUtils.commentKey));
        assertEquals(0L, CacheUtils.getLong(context, CacheUtils.pushTime));

        CacheUtils.putBoolean(context, CacheUtils.openPush, true);
        CacheUtils.putString(context, CacheUtils.commentKey, "draft");
        CacheUtils.putLong(context, CacheUtils.pushTime, 42L);

        assertTrue(CacheUtils.getBoolean(context, CacheUtils.openPush));
        assertEquals("draft", CacheUtils.getString(context, CacheUtils.commentKey));
        assertEquals(42L, CacheUtils.getLong(context, CacheUtils.pushTime));
    }
}
