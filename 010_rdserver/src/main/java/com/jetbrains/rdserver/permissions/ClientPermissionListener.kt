/*
 * Extension point through which plugins hear that one client's permission model changed, given the
 * old and new models.
 */
package com.jetbrains.rdserver.permissions

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.extensions.ExtensionPointName

interface ClientPermissionListener {
  fun permissionsChanged(session: ClientAppSession, old: PermissionModel, new: PermissionModel)

  companion object {
    val EP_NAME = ExtensionPointName<ClientPermissionListener>("com.jetbrains.rdserver.clientPermissionListener")
  }
}
