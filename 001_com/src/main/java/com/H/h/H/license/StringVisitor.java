package com.H.h.H.license;

// A question for LicenseChecker.validate: a text field of the licence.
public final class StringVisitor {
}
