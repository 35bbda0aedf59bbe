package com.H.h.H.S.dialog;

import com.H.h.H.dialog.Owner;

// The sign-in part of the licence dialog.
public class Session extends Authenticator {
    public Session(Owner owner) {
        super(owner);
    }
}
