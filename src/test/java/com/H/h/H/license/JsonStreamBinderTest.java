/*
 * Tests parseField, which walks JSON bytes to the first field whose name passes the predicate and
 * returns its value, or the given default when no name passes.
 */
package com.H.h.H.license;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

class JsonStreamBinderTest {
    private static byte[] json(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    @Test
    void readsALicenceFieldAndStopsThere() throws Throwable {
        // the walk ends at the field, so the broken rest is never read
        Object id = JsonStreamBinder.parseField(
                json("{\"products\":[{\"code\":\"X\"}],\"licenseId\":\"L-1\",\"broken\": }"), "licenseId"::equals, null);
        assertEquals("L-1", id);
    }

    @Test
    void missingFieldGivesTheDefault() throws Throwable {
        // The predicate rejects licenseId, so the walk reaches the end and yields "none".
        assertEquals("none", JsonStreamBinder.parseField(json("{\"licenseId\":\"L-1\"}"), "gracePeriodDays"::equals, "none"));
    }
}
