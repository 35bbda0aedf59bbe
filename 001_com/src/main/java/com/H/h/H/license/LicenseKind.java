package com.H.h.H.license;

// The kind of licence asked for.
public enum LicenseKind {
  TRIAL
}
