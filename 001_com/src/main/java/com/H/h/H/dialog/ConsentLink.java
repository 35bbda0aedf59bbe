package com.H.h.H.dialog;

import com.norsarix.bridge.task.EventSource;

import javax.swing.JLabel;

// The link to the data-sharing terms under a licence list; its text and address come from the dialog's table, which
// the shipped build carries empty, so it shows none.
public final class ConsentLink extends JLabel {
    public ConsentLink(EventSource source, char keyHigh, int keyMid, int keyLow) {
    }
}
