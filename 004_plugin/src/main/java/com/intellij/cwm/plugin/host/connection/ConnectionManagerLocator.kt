package com.intellij.cwm.plugin.host.connection

import com.intellij.cwm.plugin.service.CwmPluginService
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.jetbrains.rdserver.session.ConnectionManager

// Finds a project's connection manager (the one the plug-in's project service holds).
class ConnectionManagerLocator(private val project: Project) {
  fun getConnectionManager(): ConnectionManager = CwmPluginService.getService(project).connectionManager

  companion object {
    fun getInstance(project: Project): ConnectionManagerLocator = project.service()
  }
}
