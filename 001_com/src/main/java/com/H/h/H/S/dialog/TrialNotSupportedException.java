package com.H.h.H.S.dialog;

import com.norsarix.bridge.LicenseException;

// The product offers no trial to this account.
class TrialNotSupportedException extends LicenseException {
  TrialNotSupportedException(String message) {
    super(message);
  }
}
