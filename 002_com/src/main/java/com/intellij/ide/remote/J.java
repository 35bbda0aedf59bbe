package com.intellij.ide.remote;

/** The source a product ({@link R}) reads its code and part from. */
public interface J {
}
