package com.H.h.H.license;

// A question for LicenseChecker.validate: a date of the licence.
public final class ValueWrapperE {
    private final String key;

    public ValueWrapperE(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
