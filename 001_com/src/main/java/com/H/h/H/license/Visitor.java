package com.H.h.H.license;

// A question for LicenseChecker.validate: whether the licence's signature holds.
public final class Visitor {
}
