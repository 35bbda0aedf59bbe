package com.H.h.H.license;

// A warning that a product's licence has ended and its grace period runs until a date.
final class AlertNotice extends NoticeBase {
    final Object graceEnd;

    AlertNotice(LicenseNotice spec, Object graceEnd) {
        super(Level.WARN, spec.getDisplayName());
        this.graceEnd = graceEnd;
    }
}
