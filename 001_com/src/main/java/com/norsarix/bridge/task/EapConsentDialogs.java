package com.norsarix.bridge.task;

import com.intellij.ide.gdpr.Consent;

// The data-sharing consent an early-access build asks its user for. Its options come with the IDE's consent store,
// which ships none here: there is none to ask.
final class EapConsentDialogs {
  private EapConsentDialogs() {
  }

  static Consent ofUser(long key) {
    return null;
  }
}
