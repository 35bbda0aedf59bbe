package com.H.h.H.license;

// A question for LicenseChecker.validate: a yes/no field of the licence.
public final class BoolQuery {
}
