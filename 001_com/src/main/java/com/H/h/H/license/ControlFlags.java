package com.H.h.H.license;

// The obfuscator's switches the licence code branches on; fixed at class load to the plain path.
final class ControlFlags {
    private static final boolean ENABLED = true;

    static boolean enabled() {
        return ENABLED;
    }

    static boolean disabled() {
        return !ENABLED;
    }
}
