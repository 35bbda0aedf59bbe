package com.H.h.H.dialog;

import java.util.function.Consumer;

// An action offered with a licence-dialog notification: its text and the handler run with the action context.
public final class Message {
    private final String text;
    private final Consumer<?> handler;

    public Message(String text, Consumer<?> handler) {
        this.text = text;
        this.handler = handler;
    }

    public String getText() {
        return text;
    }

    public Consumer<?> getHandler() {
        return handler;
    }
}
