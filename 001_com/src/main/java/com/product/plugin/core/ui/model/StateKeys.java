package com.product.plugin.core.ui.model;

import com.H.h.H.S.dialog.Notification2;
import com.product.plugin.core.ui.ActionContext;

// The entries of the licence dialog's shared UI state: the error and info notifications shown as banners and the
// context their actions run in.
public final class StateKeys {
    public static final StateKey<Notification2> ERROR_NOTIFICATION = new StateKey<>("error notification");
    public static final StateKey<Notification2> INFO_NOTIFICATION = new StateKey<>("info notification");
    public static final StateKey<ActionContext> ACTION_CONTEXT = new StateKey<>("action context");

    private StateKeys() {
    }
}
