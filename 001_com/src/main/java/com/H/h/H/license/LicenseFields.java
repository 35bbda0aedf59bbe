package com.H.h.H.license;

// Reads fields of the signed licence JSON: one key gives its value, several give their values in order.
final class LicenseFields {
    static Object read(byte[] payload, Object... keys) throws Throwable {
        FieldKey[] fieldKeys = new FieldKey[keys.length];
        for (int i = 0; i < keys.length; i++) {
            fieldKeys[i] = keys[i] instanceof FieldKey key ? key : FieldKey.of(String.valueOf(keys[i]));
        }
        if (fieldKeys.length == 1) {
            return JsonStreamBinder.parseField(payload, fieldKeys[0], null);
        }
        return JsonStreamBinder.readFields(payload, fieldKeys[0], fieldKeys);
    }
}
