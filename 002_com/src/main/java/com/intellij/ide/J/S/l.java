package com.intellij.ide.J.S;

/** The licence dialog's model the list panel draws from. */
public interface l {
}
