package com.H.h.H.license;

// A question for LicenseChecker.validate: whether the licence's own check passes.
public final class EmptyQuery {
}
