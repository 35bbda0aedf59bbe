package com.H.h.H.license;

// A warning with its message.
final class WarningReport extends NoticeBase {
    WarningReport(String message) {
        super(Level.WARN, message);
    }
}
