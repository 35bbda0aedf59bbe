package com.intellij.ide.J.S;

/** A snapshot of the licence dialog's state that the pages are given. */
public interface K {
}
