package com.intellij.ide.remote;

/** The client queue state of the product the remote facade serves (see RemoteAppFacade#getQueue). */
public class ClientState {
  private final ProjectRef project;

  public ClientState(ProjectRef project, long key) {
    this.project = project;
  }
}
