package com.intellij.ide.J.J;

/** The context a session controller ({@link com.intellij.ide.J.R.W}) is made with. */
public interface a {
}
