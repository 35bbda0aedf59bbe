package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.application.Application
import com.intellij.openapi.client.ClientAppSession

/** The session of the client controlling this unattended host. */
val Application.controllerSession: ClientAppSession
  get() = getControllerSessionOrNull() ?: error("No client controls this host")
