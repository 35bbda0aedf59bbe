package com.H.h.H.S.dialog;

import com.H.h.H.dialog.Owner;

// The trial tab of the licence dialog.
public class ComponentEvents extends Authenticator {
    public ComponentEvents(Owner owner) {
        super(owner);
    }
}
