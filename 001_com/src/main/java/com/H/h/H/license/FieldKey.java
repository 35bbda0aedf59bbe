package com.H.h.H.license;

// A property name of the licence JSON to look for (see LicenseFields).
public final class FieldKey implements NullAwareMatcher {
    private final String name;

    private FieldKey(String name) {
        this.name = name;
    }

    public static FieldKey of(String name) {
        return new FieldKey(name);
    }

    @Override
    public boolean test(String propName) {
        return name.equals(propName);
    }

    // the value read for this key, as the caller takes it
    public Object convert(Object value) {
        return value;
    }
}
