package com.intellij.ide.J;

/** What a product's dialog texts ({@link b}) answer for a product. */
public interface Y {
}
