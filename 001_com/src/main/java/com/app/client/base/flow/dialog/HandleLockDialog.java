package com.app.client.base.flow.dialog;

// A named slot of a dialog's state, holding a T (see AbstractDialog). flags() is the obfuscator's guard the dialogs
// test against null; it is set at class load.
public final class HandleLockDialog<T> {
    private static final int[] FLAGS = new int[0];
    private final String name;

    public HandleLockDialog(String name) {
        this.name = name;
    }

    static int[] flags() {
        return FLAGS;
    }

    @Override
    public String toString() {
        return name;
    }
}
