package com.H.h.H.S.auth;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

// Hands each edit of the licence-server field to its panel, which stores the typed address.
final class ServerFieldListener implements DocumentListener {
    private final LicenseServerPanel panel;

    ServerFieldListener(LicenseServerPanel panel) {
        this.panel = panel;
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        changed();
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        changed();
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        changed();
    }

    private void changed() {
        panel.connectTo(0L, panel.serverField.getText());
    }
}
