package com.intellij.ide.dialogs;

import com.intellij.ide.J.R.ClientTarget;
import com.intellij.ide.collab.ProjectRef;

/** The requests a sharing dialog sends for a project: to the target, on behalf of the client context. */
public final class RemoteSessionClient {
  private final ClientTarget target;
  private final ClientContext context;
  private final ProjectRef project;

  public RemoteSessionClient(long key, ClientTarget target, ClientContext context, ProjectRef project) {
    this.target = target;
    this.context = context;
    this.project = project;
  }
}
