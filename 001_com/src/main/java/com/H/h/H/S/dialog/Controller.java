package com.H.h.H.S.dialog;

import com.app.client.base.flow.dialog.HandleLockDialog;
import com.H.h.H.dialog.Owner;

// The licences tab: the account's plan and licences (AsyncValues), shown on demand.
public class Controller extends Authenticator {
    public static final HandleLockDialog<SubscriptionState> PLAN = new HandleLockDialog<>("plan");
    public static final HandleLockDialog<AsyncValue<?>> LICENSES = new HandleLockDialog<>("licenses");
    public static final HandleLockDialog<Boolean> SHOWN = new HandleLockDialog<>("shown");

    public Controller(Owner owner) {
        super(owner);
    }

    public void show() {
        set(SHOWN, true);
    }
}
