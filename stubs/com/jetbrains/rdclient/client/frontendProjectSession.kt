// Stand-in for the rd thin client's Project.frontendProjectSession and its protocolModel: the host's session of a project.
package com.jetbrains.rdclient.client

import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.Project
import com.jetbrains.rd.framework.IProtocol

val Project.frontendProjectSession: ClientProjectSession
  get() = ClientSessionsManager.getProjectSessions(this, ClientKind.REMOTE).firstOrNull() ?: error("no host session for $this")

val ClientProjectSession.protocolModel: IProtocol get() = appSession.protocol
