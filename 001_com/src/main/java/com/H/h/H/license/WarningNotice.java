package com.H.h.H.license;

// A warning that a product's licence ends in some days.
final class WarningNotice extends NoticeBase {
    final int daysLeft;

    WarningNotice(LicenseNotice spec, int daysLeft) {
        super(Level.WARN, spec.getDisplayName());
        this.daysLeft = daysLeft;
    }
}
