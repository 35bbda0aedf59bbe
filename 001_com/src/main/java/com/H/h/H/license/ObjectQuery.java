package com.H.h.H.license;

// A question for LicenseChecker.validate: what the licence is issued to.
public final class ObjectQuery {
}
