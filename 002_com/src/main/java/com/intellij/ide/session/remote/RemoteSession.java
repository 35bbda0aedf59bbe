package com.intellij.ide.session.remote;

/** The session a project's entries are kept in (the root's, or an entry task's). */
public interface RemoteSession {
}
