package com.intellij.ide.remote2;

/** Base of the remote facade's failures; subclasses supply their message. */
abstract class RemoteBase extends Exception {
}
