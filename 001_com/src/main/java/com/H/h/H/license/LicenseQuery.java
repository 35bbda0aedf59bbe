package com.H.h.H.license;

// A question for LicenseChecker.validate: a date of the licence moved by some days.
public final class LicenseQuery {
    private final String key;
    private final int days;

    public LicenseQuery(String key, int days) {
        this.key = key;
        this.days = days;
    }

    public String getKey() {
        return key;
    }

    public int getDays() {
        return days;
    }
}
