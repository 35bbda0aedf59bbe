package com.H.h.H.license;

// Takes, for each matcher, the first value whose property name it accepts; objects and arrays
// whose name the default matcher accepts are walked into.
class MultiFieldExtractor implements ValueWriter {
    private final NullAwareMatcher[] targets;
    private final NullAwareMatcher defaultTarget;
    private final String[] values;

    MultiFieldExtractor(NullAwareMatcher[] targets, NullAwareMatcher defaultTarget) {
        this.targets = targets;
        this.defaultTarget = defaultTarget;
        this.values = new String[targets.length];
    }

    @Override
    public boolean writeValue(String propName, String value) {
        boolean missing = false;
        for (int i = 0; i < targets.length; i++) {
            if (values[i] == null && propName != null && targets[i].test(propName)) {
                values[i] = value;
            }
            missing |= values[i] == null;
        }
        return missing;
    }

    @Override
    public boolean contains(String propName) {
        return propName != null && defaultTarget != null && defaultTarget.test(propName);
    }

    @Override
    public boolean isNullKey(String propName) {
        return propName == null;
    }

    Object result() {
        return values;
    }
}
