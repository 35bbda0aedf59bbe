package com.H.h.H.license;

// A question for LicenseChecker.validate: the licence's signed data.
public final class DataVisitor {
}
