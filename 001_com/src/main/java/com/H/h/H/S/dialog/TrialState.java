package com.H.h.H.S.dialog;

import com.plugin.ide.core.LicenseEntry;

// What asking for a trial gave: the licence, and the state the server answered (null when it answered none).
final class TrialState {
  final LicenseEntry data;
  final Object status;

  TrialState(LicenseEntry data, Object status) {
    this.data = data;
    this.status = status;
  }
}
