package com.H.h.H.license;

// A notice of some days left, at a level.
final class LevelNotice extends NoticeBase {
    final int daysLeft;

    LevelNotice(int daysLeft, Level level, String content) {
        super(level, content);
        this.daysLeft = daysLeft;
    }
}
