/*
 * Robolectric tests for three window helpers. One reads the vendor API level from a system
 * property. Another checks that value checks keep or drop a value according to the log mode. The
 * last covers Version ordering, equality and text.
 */
package window;

import static org.junit.Assert.*;

import functions.UnaryCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import util.ValueSpec;

@RunWith(RobolectricTestRunner.class)
public class WindowJobsTest {
    @Test
    public void vendorApiLevelComesFromTheExtensionsOrIsZero() {
        System.setProperty("window.extensions.vendorApiLevel", "6");
        try {
            assertEquals(6, ExtensionVersion.vendorApiLevel());
        } finally {
            // Clearing the property in finally keeps it unset for later assertions and tests, even
            // if the first assertion fails.
            System.clearProperty("window.extensions.vendorApiLevel");
        }
        assertEquals(0, ExtensionVersion.vendorApiLevel());
    }

    @Test
    public void valueCheckKeepsTheValueOrReportsTheFirstFailureByMode() {
        UnaryCall positive = value -> (Integer) value > 0;
        assertEquals(5, new SuccessResult(5, LogMode.STRICT, null).require("positive", positive).compute());
        // The message names only the first failing check, "positive", not "other".
        ValueSpec failed = new SuccessResult(-1, LogMode.STRICT, null).require("positive", positive).require("other", value -> false);
        ValueCheckException error = assertThrows(ValueCheckException.class, failed::compute);
        assertEquals("positive value: -1", error.getMessage());
        // QUIET and LOG both drop the failing value to null instead of throwing.
        assertNull(new SuccessResult(-1, LogMode.QUIET, null).require("positive", positive).compute());
        assertNull(new SuccessResult(-1, LogMode.LOG, null).require("positive", positive).compute());
    }

    @Test
    public void versionsOrderByNumbersAndIgnoreTheTagInEquality() {
        // Parts compare as numbers, so 2 sorts before 10 in the minor position.
        assertTrue(new Version(1, 2, 3, "").compareTo(new Version(1, 10, 0, "")) < 0);
        assertEquals(new Version(1, 2, 3, "rc"), new Version(1, 2, 3, "beta"));
        assertEquals(new Version(1, 2, 3, "rc").hashCode(), new Version(1, 2, 3, "").hashCode());
        assertEquals("1.2.3-rc", new Version(1, 2, 3, "rc").toString());
        // A blank tag is left out of the text, with no trailing dash.
        assertEquals("1.2.3", new Version(1, 2, 3, " ").toString());
    }
}
