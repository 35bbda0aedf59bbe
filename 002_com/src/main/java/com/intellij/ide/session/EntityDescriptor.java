package com.intellij.ide.session;

/** The description a client session is made with. */
public interface EntityDescriptor {
}
