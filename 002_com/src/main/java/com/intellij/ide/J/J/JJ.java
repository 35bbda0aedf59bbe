package com.intellij.ide.J.J;

/** A licence entry that is a request, checked with a matcher. */
public interface JJ extends com.intellij.J.H.I {
}
