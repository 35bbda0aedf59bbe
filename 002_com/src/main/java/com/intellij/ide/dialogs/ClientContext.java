package com.intellij.ide.dialogs;

/** A client session as the licence dialogs and controllers hold it (see ClientSessionImpl). */
public interface ClientContext {
}
