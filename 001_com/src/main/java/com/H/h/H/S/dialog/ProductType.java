package com.H.h.H.S.dialog;

// The kinds of licence the dialog offers a tab for.
public enum ProductType {
    LICENSE, FREE_USAGE, TRIAL
}
