package com.jetbrains.rdserver.permissions

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.rd.platform.codeWithMe.permissions.RunAccessLevel
import com.jetbrains.rd.platform.codeWithMe.permissions.TerminalAccessLevel

/** What one client may do; a client starts with no terminal and no run access, and the listeners hear of each change. */
class ClientPermissionManager(private val session: ClientAppSession) {
  @Volatile
  var permissions = PermissionModel(TerminalAccessLevel.Disabled, RunAccessLevel.Disabled)
    private set

  val runAccess: RunAccessLevel get() = permissions.runAccess

  /** The host's own client may change files; a guest only with full access. */
  /** Whether the client may see the file: not when it is, or lies under, one of the model's excluded files. */
  fun isVisible(file: VirtualFile): Boolean = permissions.excludedFiles.none { file.path == it || file.path.startsWith("$it/") }

  fun hasFileWriteAccess(): Boolean = session.isLocal || runAccess == RunAccessLevel.FullAccess

  fun applyPermissions(new: PermissionModel) {
    val old = permissions
    permissions = new
    if (old != new) ClientPermissionListener.EP_NAME.extensionList.forEach { it.permissionsChanged(session, old, new) }
  }

  companion object {
    fun getInstance(session: ClientAppSession): ClientPermissionManager = session.getService(ClientPermissionManager::class.java)

    fun getInstance(session: ClientProjectSession): ClientPermissionManager = getInstance(session.appSession)
  }
}
