package com.H.h.H.S.dialog;

import com.app.client.base.flow.dialog.HandleLockDialog;
import com.H.h.H.dialog.Owner;

// The free-usage tab of the licence dialog: whether free usage (and its additional part) is on, the options offered
// with each, and the request for it.
public class FreeProduct extends Authenticator {
    public static final HandleLockDialog<Boolean> ENABLED = new HandleLockDialog<>("enabled");
    public static final HandleLockDialog<Boolean> ADDITIONAL_ENABLED = new HandleLockDialog<>("additional enabled");
    public static final HandleLockDialog<EventScope> MAIN_OPTION = new HandleLockDialog<>("main option");
    public static final HandleLockDialog<EventScope> ENABLED_OPTION = new HandleLockDialog<>("enabled option");
    public static final HandleLockDialog<EventScope> ADDITIONAL_OPTION = new HandleLockDialog<>("additional option");

    public FreeProduct(Owner owner) {
        super(owner);
    }

    // Asks for free usage for the signed-in account. Sign-in answers signed out here, so the request is over at once
    // with nothing granted.
    public void runAction() {
        set(DialogEvents.ITEM, ProjectKeys.of(AsyncValue.of(null)));
    }
}
