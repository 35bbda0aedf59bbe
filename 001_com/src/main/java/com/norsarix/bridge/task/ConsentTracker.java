package com.norsarix.bridge.task;

import com.intellij.ide.gdpr.Consent;

import javax.swing.JCheckBox;

// The check box for a consent on the sign-in panel; save keeps the user's answer.
final class ConsentTracker extends JCheckBox {
  private Consent consent;

  ConsentTracker(long key, Consent consent) {
    super(consent.getText(), consent.isAccepted());
    this.consent = consent;
    setOpaque(false);
  }

  void save(char keyHigh, int keyMid, int keyLow) {
    consent = consent.derive(isSelected());
  }
}
