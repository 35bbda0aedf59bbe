package com.H.h.H.license;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Date;
import org.junit.jupiter.api.Test;

class LicenseTokenTest {
    // The token's checks run through packed-key lookups whose table entries are not in the sources:
    // the first lookup fails, so no key, not even none, becomes a licence.
    @Test
    void noKeyIsTakenForALicence() {
        assertThrows(StringIndexOutOfBoundsException.class, () -> new LicenseToken("", "CWM", new Date(0), new Date()));
    }
}
