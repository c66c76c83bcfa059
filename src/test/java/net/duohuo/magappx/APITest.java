/*
 * Calls API's static helpers directly once Ioc holds Robolectric's application; no server is
 * involved.
 */
package net.duohuo.magappx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.duohuo.core.ioc.Ioc;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class APITest {

    @Before
    public void setUp() {
        Ioc.initApplication(RuntimeEnvironment.getApplication());
    }

    @Test
    public void userAgentCarriesAppCodeSignaturesAndTheTokenLast() {
        String[] fields = API.getUserAgent("abc").split("\\|");
        assertEquals(8, fields.length);
        assertEquals("MAGAPPX", fields[0]);
        assertEquals("4.5.1-4.5.1-63", fields[1]);
        assertEquals("magapp", fields[3]);
        assertTrue(fields[5].matches("[0-9a-f]{32}"));
        // Fields 5 and 6 must be separate values, not one value written twice.
        assertTrue(!fields[5].equals(fields[6]));
        assertEquals("abc", fields[7]);

        // String.split drops trailing empty strings, so seven fields holds whether a null or
        // "null" token is left out or written as an empty last field.
        assertEquals(7, API.getUserAgent("null").split("\\|").length);
        assertEquals(7, API.getUserAgent(null).split("\\|").length);
    }

    @Test
    public void relativeAddressesGetTheServerBase() {
        assertEquals(API.basePre + "/a", API.fixUrl("/a"));
        assertEquals("http://x.y/z", API.fixUrl("http://x.y/z"));
        // null gives an empty string rather than the base alone.
        assertEquals("", API.fixUrl(null));
    }
}
