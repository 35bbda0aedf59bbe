package com.H.h.H.S.dialog;

// A panel told when the licences it shows have changed.
public interface EditablePanel {
    void notifyChanged(char keyHigh, int keyMid, int keyLow);
}
