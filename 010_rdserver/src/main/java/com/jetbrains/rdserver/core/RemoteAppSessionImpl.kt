package com.jetbrains.rdserver.core

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.rd.framework.IProtocol
import java.util.concurrent.CopyOnWriteArrayList

/** A remote client (the controller of an unattended host, or a guest) connected over [protocol]. */
class RemoteAppSessionImpl(override val clientId: ClientId, val protocol: IProtocol, override val isController: Boolean) : ClientAppSession {
  internal val projectSessions = CopyOnWriteArrayList<ClientProjectSession>()

  override val isLocal: Boolean get() = false

  override fun getProjectSessions(): List<ClientProjectSession> = projectSessions
}
