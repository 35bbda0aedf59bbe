package com.H.h.H.license;

// A question for LicenseChecker.validate: the licence id, once the signature holds.
public final class ValueFilterI {
}
