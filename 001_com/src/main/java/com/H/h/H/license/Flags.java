package com.H.h.H.license;

// The obfuscator's switch read by FilteredValueWriter; nothing turns it on.
final class Flags {
    private static boolean enabled;

    static boolean isEnabled() {
        return enabled;
    }
}
