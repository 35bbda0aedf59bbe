package com.intellij.ide.remote;

/** The session handle the remote facade hands out (see RemoteAppFacade#getSession). */
public interface Builder {
}
