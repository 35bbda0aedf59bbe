package com.intellij.ide.J.S;

/** The client session a licence page works for. */
public interface JG {
}
