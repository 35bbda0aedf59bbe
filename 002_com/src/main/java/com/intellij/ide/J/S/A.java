package com.intellij.ide.J.S;

/** The licence dialog's context: the pages lock on it while they load. */
public interface A {
}
