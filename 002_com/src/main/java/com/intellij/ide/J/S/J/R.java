package com.intellij.ide.J.S.J;

/** The page the licence panel ({@link q}) keeps for one product. */
public interface R {
}
