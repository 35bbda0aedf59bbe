package com.H.h.H.S.dialog;

import com.app.client.base.flow.dialog.HandleLockDialog;
import com.H.h.H.dialog.Owner;

// A part of the licence dialog that needs the account signed in; LOGIN_STATE holds an AsyncValue of LoginState.
public abstract class Authenticator extends PanelHandler {
    public static final HandleLockDialog<AsyncValue<?>> LOGIN_STATE = new HandleLockDialog<>("login state");

    protected Authenticator(Owner owner) {
        super(owner);
    }
}
