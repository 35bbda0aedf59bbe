package com.intellij.ide.remote;

/** The worker state of a project the remote facade serves (see RemoteAppFacade#getWorker). */
public interface BuildInfoSource {
}
