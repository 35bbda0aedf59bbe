package com.intellij.ide.remote2;

/** The owner of a {@link ReflectiveFuture}. */
class AsyncRemoteHost {
}
