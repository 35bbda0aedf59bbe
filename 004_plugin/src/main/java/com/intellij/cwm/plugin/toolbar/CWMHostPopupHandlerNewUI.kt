package com.intellij.cwm.plugin.toolbar

import com.jetbrains.rd.platform.codeWithMe.permissions.PermissionsMode
import com.jetbrains.rd.platform.codeWithMe.permissions.RunAccessLevel
import com.jetbrains.rd.platform.codeWithMe.permissions.TerminalAccessLevel
import com.jetbrains.rdserver.permissions.PermissionModel

// The host's popup (new UI): turns a chosen permission preset into the permissions it stands for.
object CWMHostPopupHandlerNewUI {
  /** The preset's permissions, keeping the excluded files; null for Custom, which the user sets by hand. */
  fun toModel(mode: PermissionsMode, excludedFiles: List<String>): PermissionModel? = when (mode) {
    PermissionsMode.ReadOnly -> PermissionModel(TerminalAccessLevel.ReadOnly, RunAccessLevel.ReadOnly, excludedFiles)
    PermissionsMode.FullAccess -> PermissionModel(TerminalAccessLevel.FullAccess, RunAccessLevel.FullAccess, excludedFiles)
    PermissionsMode.Custom -> null
  }
}
