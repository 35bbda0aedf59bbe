package com.plugin.core.license;

// The obfuscator's switch the licence rows branch on; fixed at class load to the plain path.
public final class ConfigFlags {
    private static final int FLAGS = 1;

    private ConfigFlags() {
    }

    public static int getFlags() {
        return FLAGS;
    }
}
