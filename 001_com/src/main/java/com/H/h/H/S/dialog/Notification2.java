package com.H.h.H.S.dialog;

import com.H.h.H.dialog.Message;

// A notification the licence dialog shows as a banner: its text, its actions, and whether the user may close it.
public final class Notification2 {
    private final String text;
    private final Message[] actions;
    private final boolean closeable;

    public Notification2(String text, boolean closeable, Message... actions) {
        this.text = text;
        this.closeable = closeable;
        this.actions = actions;
    }

    public String getText() {
        return text;
    }

    public Message[] getActions() {
        return actions.clone();
    }

    public boolean isCloseable() {
        return closeable;
    }
}
