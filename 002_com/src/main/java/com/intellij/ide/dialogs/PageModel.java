package com.intellij.ide.dialogs;

/** The page a client session shows. */
public interface PageModel {
}
