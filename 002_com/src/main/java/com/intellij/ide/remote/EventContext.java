package com.intellij.ide.remote;

/** What an event reported to the remote facade came with. */
public interface EventContext {
}
