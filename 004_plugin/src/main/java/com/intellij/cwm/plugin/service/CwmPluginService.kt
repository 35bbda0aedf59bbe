/*
 * Holds one RdConnectionManager for each project, exposed as a ConnectionManager;
 * ConnectionManagerLocator reaches it through getService.
 */
package com.intellij.cwm.plugin.service

import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.jetbrains.rdserver.connection.RdConnectionManager
import com.jetbrains.rdserver.session.ConnectionManager

// The plug-in's project service: holds the project's connection manager.
class CwmPluginService(val project: Project) {
  val connectionManager: ConnectionManager = RdConnectionManager()

  companion object {
    fun getService(project: Project): CwmPluginService = project.service()
  }
}
