package com.jetbrains.thinclient

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientSessionsUtil

// The thin client's session with the host: the current client session while its connection is up.
val frontendAppSessionOrNull: ClientAppSession?
  get() = ClientSessionsUtil.getCurrentSession(ApplicationManager.getApplication()).takeIf { it.connected.value }

val frontendAppSession: ClientAppSession
  get() = frontendAppSessionOrNull ?: error("the thin client is not connected to a host")
