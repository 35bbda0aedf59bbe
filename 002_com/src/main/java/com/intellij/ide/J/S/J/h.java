package com.intellij.ide.J.S.J;

/** A product page with a handle the panel listens on. */
public interface h extends R {
}
