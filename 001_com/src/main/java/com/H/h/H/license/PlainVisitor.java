package com.H.h.H.license;

// A question for LicenseChecker.validate: a plain field of the licence.
public final class PlainVisitor {
}
