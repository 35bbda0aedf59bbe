/*
 * Twelve shared state slots, each a HandleLockDialog known by its label; they are declared raw, so
 * the compiler checks no value type on anything stored in them.
 */
package com.H.h.H.S.dialog;

import com.app.client.base.flow.dialog.HandleLockDialog;

// The slots of a licence dialog's state.
public final class DialogEvents {
    public static final HandleLockDialog ACCOUNT = new HandleLockDialog("account");
    public static final HandleLockDialog LABEL = new HandleLockDialog("label");
    public static final HandleLockDialog OVERRIDE = new HandleLockDialog("override");
    public static final HandleLockDialog FALLBACK = new HandleLockDialog("fallback");
    public static final HandleLockDialog CURRENT = new HandleLockDialog("current");
    public static final HandleLockDialog STATUS = new HandleLockDialog("status");
    public static final HandleLockDialog RESULT = new HandleLockDialog("result");
    public static final HandleLockDialog PENDING = new HandleLockDialog("pending");
    public static final HandleLockDialog APPLY = new HandleLockDialog("apply");
    public static final HandleLockDialog EVENT = new HandleLockDialog("event");
    /**
     * FreeProduct.runAction puts its request's result here: an Item holding an AsyncValue that is
     * already loaded, with null as its value.
     */
    public static final HandleLockDialog ITEM = new HandleLockDialog("item");
    public static final HandleLockDialog PAIR = new HandleLockDialog("pair");
}
