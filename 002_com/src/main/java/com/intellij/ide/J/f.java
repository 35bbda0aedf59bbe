package com.intellij.ide.J;

/** A licensed product's descriptor: what the licence pages, sessions and entries refer to. */
public interface f {
}
