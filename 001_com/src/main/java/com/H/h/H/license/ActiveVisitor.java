package com.H.h.H.license;

// A question for LicenseChecker.validate: whether the licence is active.
public final class ActiveVisitor {
}
