package com.intellij.ide.session.remote;

/** The task of one project's entry in a client session. */
public abstract class EntryTask implements RemoteSession {
}
