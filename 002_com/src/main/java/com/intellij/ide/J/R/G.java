package com.intellij.ide.J.R;

/** A callback {@link W} keeps and calls with its context when the session changes. */
public interface G {
}
