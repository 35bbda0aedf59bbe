package com.intellij.ide.J.R;

/** Whom a sharing dialog's requests go to; the dialogs hand it on to their session client. */
public final class ClientTarget {
}
