package com.H.h.H.license;

// A question for LicenseChecker.validate: the grace period in days.
public final class DaysOffset {
}
