package com.intellij.cwm.plugin.permissions

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.jetbrains.rdserver.permissions.ClientPermissionManager
import com.jetbrains.rdserver.permissions.PermissionModel

// The permissions the host shares with each guest of a project, kept by each guest's ClientPermissionManager.
class CwmSharedPermissionManager(val project: Project) {
  fun getClientPermissionModel(session: ClientProjectSession): PermissionModel = ClientPermissionManager.getInstance(session).permissions

  fun applyClientPermissionModel(session: ClientProjectSession, model: PermissionModel) =
    ClientPermissionManager.getInstance(session).applyPermissions(model)

  companion object {
    fun getInstance(project: Project): CwmSharedPermissionManager = project.service()
  }
}

/** The permissions as the usage statistics record them. */
fun PermissionModel.toStatisticsData(): String = "terminal=$terminalAccess,run=$runAccess,excludedFiles=${excludedFiles.size}"
