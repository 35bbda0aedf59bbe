package com.intellij.ide.remote2;

/** A licensed asset a remote call resolves to (see {@link ReflectiveFuture#resolve}). */
public interface Asset {
}
