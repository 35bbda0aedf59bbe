package com.norsarix.bridge;

// What the user chose to do about a missing licence.
public enum LicenseAction {
  EnterPaidLicense
}
