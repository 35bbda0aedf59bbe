// Stand-in for the IntelliJ Platform's Application.currentSession: the session of the client the code runs for.
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.Application

val Application.currentSession: ClientAppSession
  get() = ClientSessionsManager.getAppSessions(ClientKind.ALL).firstOrNull { it.clientId == ClientId.current }
          ?: ClientSessionsUtil.getCurrentSession(this)
