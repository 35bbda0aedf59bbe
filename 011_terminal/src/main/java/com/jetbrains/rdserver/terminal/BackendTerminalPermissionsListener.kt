/*
 * Reacts to permission changes for a client. When the terminal access level changes to anything
 * other than Disabled, each of the client's project sessions is connected to all terminals in its
 * project. An unchanged level, or a change to Disabled, does nothing here.
 */
package com.jetbrains.rdserver.terminal

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.platform.codeWithMe.permissions.TerminalAccessLevel
import com.jetbrains.rdserver.permissions.ClientPermissionListener
import com.jetbrains.rdserver.permissions.PermissionModel

class BackendTerminalPermissionsListener : ClientPermissionListener {
  override fun permissionsChanged(session: ClientAppSession, old: PermissionModel, new: PermissionModel) {
    if (new.terminalAccess == old.terminalAccess) return
    if (new.terminalAccess != TerminalAccessLevel.Disabled) {
      session.getProjectSessions().forEach {
        BackendTerminalManager.getInstance(it.project).connectClientToAllTerminals(it)
      }
    }
  }
}
