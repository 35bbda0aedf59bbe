package com.H.h.H.S.dialog;

import com.H.h.H.dialog.Owner;

// The free-usage tab of the licence dialog.
public class FreeProduct extends Authenticator {
    public FreeProduct(Owner owner) {
        super(owner);
    }
}
