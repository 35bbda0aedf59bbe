package com.plugin.core.config;

// The values the obfuscator stored encoded, such as the licence root certificate. Their data is not in
// the sources, so none can be decoded, and every check that needs one fails.
public final class EncodedValues {
    private final long key;

    private EncodedValues(long key) {
        this.key = key;
    }

    public static EncodedValues forKey(long key) {
        return new EncodedValues(key);
    }

    public Object decode(long entryKey) {
        throw new IllegalStateException("no encoded value " + Long.toHexString(key) + "/" + Long.toHexString(entryKey) + " in the sources");
    }
}
