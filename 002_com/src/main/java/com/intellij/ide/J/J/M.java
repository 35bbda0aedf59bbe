package com.intellij.ide.J.J;

/** A licence entry of the marker kind. */
public interface M extends com.intellij.J.H.I {
}
