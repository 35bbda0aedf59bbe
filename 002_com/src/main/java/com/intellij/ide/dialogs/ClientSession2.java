package com.intellij.ide.dialogs;

/** The dialog model a {@link com.intellij.ide.dispatch.ModelProxy} belongs to. */
public interface ClientSession2 {
}
