package com.H.h.H.license;

// A setting holding a value, its default until set.
public class BaseSetting {
    protected String value;

    public BaseSetting() {
    }

    public BaseSetting(String defaultValue) {
        this.value = defaultValue;
    }
}
