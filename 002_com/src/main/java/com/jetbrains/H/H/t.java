package com.jetbrains.H.H;

/** The item a session controller ({@link com.intellij.ide.J.R.W}) is started for; its name is read through the reflective table. */
public interface t {
}
