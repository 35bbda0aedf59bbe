package com.intellij.ide.session;

/** The entity an entry of a client session stands for. */
public interface EntityHandle {
}
