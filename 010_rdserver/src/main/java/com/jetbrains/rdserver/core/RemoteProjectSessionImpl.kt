/*
 * A remote client's project session, whose services are the plug-in's project services for its app
 * session's client kind.
 */
package com.jetbrains.rdserver.core

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.components.ComponentManager
import com.intellij.openapi.project.Project

class RemoteProjectSessionImpl(override val project: Project, override val appSession: RemoteAppSessionImpl) :
  ComponentManager(clientServices("projectService", appSession.isController)), ClientProjectSession
