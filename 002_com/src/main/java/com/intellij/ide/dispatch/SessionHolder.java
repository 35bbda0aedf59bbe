package com.intellij.ide.dispatch;

/** The session entry of a sharing dialog's flow. */
public interface SessionHolder extends Entry {
}
