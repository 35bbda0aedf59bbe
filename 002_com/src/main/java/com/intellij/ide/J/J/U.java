package com.intellij.ide.J.J;

/** A licence offered in the licence list. */
public interface U {
}
