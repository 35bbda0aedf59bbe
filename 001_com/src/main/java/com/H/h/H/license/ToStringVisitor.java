package com.H.h.H.license;

// A question for LicenseChecker.validate: the licence's type text.
public final class ToStringVisitor {
}
