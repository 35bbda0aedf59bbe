package com.H.h.H.S.dialog;

// How the account pays.
public enum SubscriptionState {
    Subscription
}
