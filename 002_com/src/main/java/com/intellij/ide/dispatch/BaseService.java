package com.intellij.ide.dispatch;

import com.intellij.ide.J.R.ClientTarget;
import com.intellij.ide.collab.ProjectRef;
import com.intellij.ide.dialogs.ClientContext;
import com.intellij.ide.dialogs.ClientSession2;

/** What every entry of a sharing dialog's flow is built on: the project, its client context, target and dialog. */
public abstract class BaseService implements Entry {
  private final ProjectRef project;
  private final ClientContext context;
  private final ClientTarget target;
  private final ClientSession2 session;

  BaseService(ProjectRef project, ClientContext context, ClientTarget target, ClientSession2 session, long key) {
    this.project = project;
    this.context = context;
    this.target = target;
    this.session = session;
  }
}
