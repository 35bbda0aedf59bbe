/*
 * Setting whose constructors either hand a default string to BaseSetting or use its no-argument
 * constructor.
 */
package com.H.h.H.license;

public class StringSetting extends BaseSetting {

    public StringSetting() {
    }

    public StringSetting(String defaultValue) {
        super(defaultValue);
    }
}
