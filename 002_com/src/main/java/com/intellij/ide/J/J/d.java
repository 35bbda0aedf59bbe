package com.intellij.ide.J.J;

/** What gives a session controller ({@link com.intellij.ide.J.R.W}) its sessions. */
public interface d {
}
