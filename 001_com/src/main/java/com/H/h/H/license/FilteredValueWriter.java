package com.H.h.H.license;

class FilteredValueWriter implements ValueWriter {
    String value;
    final String defValue;
    final NullAwareMatcher propNameMatcher;

    FilteredValueWriter(String defValue, NullAwareMatcher propNameMatcher) {
        this.defValue = defValue;
        this.propNameMatcher = propNameMatcher;
        this.value = defValue;
    }

    /**
     * Stores the value when the property name is accepted by the matcher.
     * Returns false once the value has been taken, true otherwise.
     */
    @Override
    public boolean writeValue(String propName, String value) {
        boolean isEnabled = Flags.isEnabled();
        if (propName == null) {
            return true;
        }
        boolean skipSet = propNameMatcher.test(propName);
        if (isEnabled) {
            return skipSet;
        }

        if (skipSet) {
            this.value = value;
        }

        return !skipSet;
    }

    @Override
    public boolean contains(String propName) {
        return false;
    }

    @Override
    public boolean isNullKey(String propName) {
        return propName == null;
    }
}
