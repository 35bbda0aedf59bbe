package com.intellij.ide.J.J;

/** What a product's dialog texts ({@link com.intellij.ide.J.b}) are given for a product. */
public interface P {
}
