package com.intellij.ide.J.J;

/** The stored state of a licensed product ({@link com.intellij.ide.J.p#J(long)}). */
public interface Jj {
}
