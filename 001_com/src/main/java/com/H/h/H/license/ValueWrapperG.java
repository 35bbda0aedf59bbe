package com.H.h.H.license;

// A question for LicenseChecker.validate carrying a value of its own.
public final class ValueWrapperG {
    private final Object value;

    public ValueWrapperG(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
