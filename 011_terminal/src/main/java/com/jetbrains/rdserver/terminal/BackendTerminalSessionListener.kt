package com.jetbrains.rdserver.terminal

import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.core.RemoteClientSessionListener
import org.jetbrains.plugins.terminal.TerminalToolWindowManager

/** When a client opens a project: the project's terminals run through the backend's connector, and those running are shared with it. */
class BackendTerminalSessionListener : RemoteClientSessionListener {
  override fun beforeProjectSessionInitialized(lifetime: Lifetime, session: ClientProjectSession) {
    TerminalToolWindowManager.getInstance(session.project).setTtyConnectorWrapper(::BackendTtyConnector)
    BackendTerminalManager.getInstance(session.project).connectClientToAllTerminals(session)
  }
}
