package com.intellij.ide.dispatch;

/** The key of one value in a {@link ModelProxy}; keys compare by identity. */
public final class ClientRegistry<T> {
}
