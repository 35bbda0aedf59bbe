package com.intellij.ide.J.R;

/** A participant's consent; compared with the states read through the reflective table. */
public final class ConsentState {
}
