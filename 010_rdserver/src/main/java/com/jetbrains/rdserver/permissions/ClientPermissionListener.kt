package com.jetbrains.rdserver.permissions

import com.intellij.openapi.client.ClientAppSession

interface ClientPermissionListener {
  fun permissionsChanged(session: ClientAppSession, old: PermissionModel, new: PermissionModel)
}
