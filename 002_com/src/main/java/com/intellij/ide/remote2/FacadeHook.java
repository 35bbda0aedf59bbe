package com.intellij.ide.remote2;

/** The hook the remote facade installs when it is made. */
final class FacadeHook {
}
