/*
 * Tests the host's permissions popup step: choosing a preset replaces the guest's terminal and run
 * access but keeps its excluded paths. The guest starts with both access levels disabled and one
 * excluded folder. After FullAccess is chosen, only the two levels change, and the visibility
 * checks show that the exclusion covers the folder and everything under it, but not a sibling that
 * merely shares its prefix.
 */
package com.intellij.cwm.plugin.users

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.platform.codeWithMe.permissions.PermissionsMode
import com.jetbrains.rd.platform.codeWithMe.permissions.RunAccessLevel
import com.jetbrains.rd.platform.codeWithMe.permissions.TerminalAccessLevel
import com.jetbrains.rdserver.permissions.ClientPermissionManager
import com.jetbrains.rdserver.permissions.PermissionModel
import com.jetbrains.rdserver.session.RemoteSessionService
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class PermissionsPopupStepTest {
  @Test
  fun `choosing a preset in the host's permissions popup gives the guest its permissions, keeping the excluded files hidden`() {
    val project = Project("permissions-shared")
    val sessions = RemoteSessionService.getInstance()
    val guest = sessions.openProject(sessions.startAppSession(ClientId("guest-p"), Protocol(), isController = false), project)
    val current = PermissionModel(TerminalAccessLevel.Disabled, RunAccessLevel.Disabled, listOf("/p/secret"))
    ClientPermissionManager.getInstance(guest).applyPermissions(current)

    // The choice is driven straight through onChosen, without showing the popup.
    BackendUserActionsCreatePermissionsActionActionPerformedPopupClosure1x1(current, project, guest, AnActionEvent(project), null,
                                                                            PermissionsMode.entries).onChosen(PermissionsMode.FullAccess, true)
    assertEquals(PermissionModel(TerminalAccessLevel.FullAccess, RunAccessLevel.FullAccess, listOf("/p/secret")),
                 ClientPermissionManager.getInstance(guest).permissions)
    val visible = listOf("/p/secret", "/p/secret/key", "/p/secrets").map { ClientPermissionManager.getInstance(guest).isVisible(VirtualFile(it)) }
    // /p/secrets stays visible, so exclusion matches whole path segments, not a string prefix.
    assertEquals(listOf(false, false, true), visible)
  }
}
