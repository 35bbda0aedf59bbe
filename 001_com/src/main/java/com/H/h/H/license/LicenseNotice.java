/*
 * Carries four fixed values and has no logic of its own: a product code, a display name, a
 * reference date and a suppressed flag. AlertNotice takes its warning message from the display
 * name.
 */
package com.H.h.H.license;

import java.util.Date;

// A question for LicenseChecker.validate: the notice to show about a product's licence, if any.
public final class LicenseNotice {
    private final String code;
    private final String displayName;
    private final Date referenceDate;
    private final boolean suppressed;

    public LicenseNotice(String code, String displayName, Date referenceDate, boolean suppressed) {
        this.code = code;
        this.displayName = displayName;
        this.referenceDate = referenceDate;
        this.suppressed = suppressed;
    }

    public String getCode() {
        return code;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * The stored Date object itself is returned, so a caller that changes it also changes this
     * notice.
     */
    public Date getReferenceDate() {
        return referenceDate;
    }

    public boolean isSuppressed() {
        return suppressed;
    }
}
