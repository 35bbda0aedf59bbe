/*
 * Holds the level and message for AlertNotice and LevelNotice, which only add fields of their own;
 * the title is always null.
 */
package com.H.h.H.license;

import java.util.Collection;
import java.util.List;

// A licence notice of a level with a message and no actions.
abstract class NoticeBase implements DialogData {
    private final Level type;
    private final String message;

    NoticeBase(Level type, String message) {
        this.type = type;
        this.message = message;
    }

    @Override
    public Level getType() {
        return type;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public Collection<NotificationAction> getActions() {
        // List.of() is immutable and empty, so callers cannot add actions here.
        return List.of();
    }
}
