package com.intellij.ide.session;

/** The state of one project's entry in a client session: its entity, and whether the entry is active. */
public class ClientState {
  private final ProjectRef project;
  private final EntityHandle handle;
  private final boolean known;
  private final boolean active;

  public ClientState(ProjectRef project, EntityHandle handle, long key, boolean known, boolean active) {
    this.project = project;
    this.handle = handle;
    this.known = known;
    this.active = active;
  }
}
