package com.jetbrains.rdserver.permissions

import com.jetbrains.rd.platform.codeWithMe.permissions.RunAccessLevel
import com.jetbrains.rd.platform.codeWithMe.permissions.TerminalAccessLevel

/** What a client is allowed to do on the host. */
data class PermissionModel(val terminalAccess: TerminalAccessLevel, val runAccess: RunAccessLevel, val excludedFiles: List<String> = emptyList())
