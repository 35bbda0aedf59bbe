package com.H.h.H.license;

// A question for LicenseChecker.validate: the licence data as it is.
public final class RawLicenseQuery {
}
