package com.intellij.ide.J.I;

/** A plug-in a licence session ({@code J.J.JQ}) is started for. */
public interface J {
}
