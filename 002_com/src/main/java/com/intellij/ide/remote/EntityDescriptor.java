package com.intellij.ide.remote;

/** An entity registered with the remote facade. */
public interface EntityDescriptor {
}
