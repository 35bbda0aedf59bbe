package com.intellij.J.H;

/** A licence entry a product ({@link com.intellij.ide.J.p}) hands out and checks. */
public interface I {
}
