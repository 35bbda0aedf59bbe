package com.app.plugin.core.ui;

// Where the licence UI is shown.
public enum ViewKind {
    DIALOG
}
