package com.H.h.H.license;

// Receives what JsonStreamBinder walks; each call answers whether the walk goes on.
interface ValueWriter {
    boolean writeValue(String propName, String value);

    // whether the object or array under propName is walked into
    boolean contains(String propName);

    // the root value has no name
    boolean isNullKey(String propName);

    default boolean beginObject(String key) {
        return isNullKey(key) || contains(key);
    }

    default boolean endObject(String key) {
        return true;
    }

    default boolean beginArray(String key) {
        return contains(key);
    }

    default boolean endArray(String key) {
        return true;
    }

    default boolean scalar(String key, String text) {
        return writeValue(key, text);
    }
}
