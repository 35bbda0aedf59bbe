package com.H.h.H.license;

// A question for LicenseChecker.validate: a field of the licence, converted by its key.
public final class MatchSource {
    private final String key;

    public MatchSource(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
