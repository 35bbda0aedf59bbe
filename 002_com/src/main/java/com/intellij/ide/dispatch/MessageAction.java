package com.intellij.ide.dispatch;

/** An action offered with a message a dialog shows. */
public final class MessageAction {
}
