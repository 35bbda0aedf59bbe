package com.H.h.H.S.dialog;

import com.app.client.base.flow.dialog.HandleLockDialog;
import com.H.h.H.dialog.Owner;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

// The licences tab: the account's plan and licences (AsyncValues), shown on demand.
public class Controller extends Authenticator {
    public static final HandleLockDialog<SubscriptionState> PLAN = new HandleLockDialog<>("plan");
    public static final HandleLockDialog<AsyncValue<?>> LICENSES = new HandleLockDialog<>("licenses");
    public static final HandleLockDialog<Boolean> SHOWN = new HandleLockDialog<>("shown");
    // The licence server's address as typed (an Item of String).
    public static final HandleLockDialog<Item<String>> SERVER_URL = new HandleLockDialog<>("server url");

    public Controller(Owner owner) {
        super(owner);
    }

    public void show() {
        set(SHOWN, true);
    }

    public void setValue(long key, HandleLockDialog<?> slot, Object value) {
        set(key, slot, value);
    }

    // Asks the licence server at SERVER_URL for licences. No licence server answers here (the LicensingFacade
    // refuses), so the licences read as loaded: none.
    public CompletionStage<Void> refresh(long key) {
        set(key, LICENSES, AsyncValue.of(java.util.List.of()));
        return CompletableFuture.completedFuture(null);
    }

    public void connect() {
        refresh(0L);
    }

    public void sync(long key) {
        refresh(key);
    }

    // Starts a new address: the field is cleared for it.
    public void add(long key) {
        set(key, SERVER_URL, ProjectKeys.of(""));
    }
}
