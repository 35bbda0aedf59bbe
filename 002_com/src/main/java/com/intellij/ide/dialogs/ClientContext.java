package com.intellij.ide.dialogs;

/** The client a sharing dialog works for: it names the project it belongs to and is the lock its requests take. */
public final class ClientContext {
}
