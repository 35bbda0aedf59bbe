package com.intellij.ide.J.S.J;

/** The controller of the licence list panel ({@code S.H.K}). */
public interface G {
}
