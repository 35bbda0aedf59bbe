package com.H.h.H.license;

// A question for LicenseChecker.validate: the date the licence of a product ends.
public final class DateVisitor {
    private final String key;

    public DateVisitor(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
