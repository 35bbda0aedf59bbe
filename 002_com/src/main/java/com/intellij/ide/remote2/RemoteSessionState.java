package com.intellij.ide.remote2;

import com.intellij.ide.remote.BuildInfoSource;
import com.intellij.ide.remote.ProjectRef;

/** The worker state the remote facade keeps for its product. */
final class RemoteSessionState implements BuildInfoSource {
  private final ProjectRef project;

  RemoteSessionState(ProjectRef project, long key) {
    this.project = project;
  }
}
