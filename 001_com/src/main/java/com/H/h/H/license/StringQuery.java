package com.H.h.H.license;

// A question for LicenseChecker.validate: the licence id.
public final class StringQuery {
}
