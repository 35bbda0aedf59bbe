package com.intellij.ide.remote2;

/** The callback a {@link ReflectiveFuture} is made with. */
interface RemoteCallback {
}
