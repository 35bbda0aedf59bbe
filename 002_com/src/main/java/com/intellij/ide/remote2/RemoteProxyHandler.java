package com.intellij.ide.remote2;

import com.intellij.ide.dialogs.ErrorReporter;
import com.intellij.ide.remote.Builder;

/** The session handle of a remote facade, reporting through its error reporter. */
final class RemoteProxyHandler implements Builder {
  private final RemoteAppFacade facade;
  private final ErrorReporter reporter;

  RemoteProxyHandler(RemoteAppFacade facade, ErrorReporter reporter) {
    this.facade = facade;
    this.reporter = reporter;
  }
}
