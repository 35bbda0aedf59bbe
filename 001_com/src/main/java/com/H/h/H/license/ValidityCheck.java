package com.H.h.H.license;

import java.util.Date;

// A question for LicenseChecker.validate: whether the licence covers the product between two dates.
public final class ValidityCheck {
    private final String code;
    private final Date firstDate;
    private final Date secondDate;
    private final boolean strict;

    public ValidityCheck(String code, Date firstDate, Date secondDate, boolean strict) {
        this.code = code;
        this.firstDate = firstDate;
        this.secondDate = secondDate;
        this.strict = strict;
    }

    public String getCode() {
        return code;
    }

    public Date getFirstDate() {
        return firstDate;
    }

    public Date getSecondDate() {
        return secondDate;
    }

    // a lenient check lets the grace period count
    public boolean allowsGrace() {
        return !strict;
    }
}
