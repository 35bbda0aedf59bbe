package com.intellij.ide.remote2;

/** Holds the lazily made proxy selector that {@link ProxySelectorProvider} hands out. */
class ProxyHost {
}
