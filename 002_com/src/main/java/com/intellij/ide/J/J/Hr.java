package com.intellij.ide.J.J;

/** The response a started session ({@link Ha}) answers with. */
public interface Hr {
}
