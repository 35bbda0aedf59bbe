/*
 * Checks that an AbstractRunDebugAction performed under a guest's ClientId starts nothing until
 * the guest's permissions grant RunAccessLevel.FullAccess. A call made without a guest ClientId
 * also starts the run. ExecutionManager.startedRuns records runs by executor name.
 */
package com.jetbrains.rdserver.execution

import com.intellij.codeWithMe.ClientId
import com.intellij.execution.ExecutionManager
import com.intellij.execution.Executor
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.Project
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.platform.codeWithMe.permissions.RunAccessLevel
import com.jetbrains.rd.platform.codeWithMe.permissions.TerminalAccessLevel
import com.jetbrains.rdserver.permissions.ClientPermissionManager
import com.jetbrains.rdserver.permissions.PermissionModel
import com.jetbrains.rdserver.session.RemoteSessionService
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class RunDebugActionTest {
  @Test
  fun `a guest runs only with full run access, the host always`() {
    val project = Project("run")
    val guestId = ClientId("run-guest")
    val service = RemoteSessionService.getInstance()
    val guest = service.startAppSession(guestId, Protocol(), isController = false).also { service.openProject(it, project) }
    val run = object : AbstractRunDebugAction(Executor("Run")) {}
    val event = AnActionEvent(project)

    // With only its default permissions, the guest's attempt starts no run.
    ClientId.withClientId(guestId) { run.actionPerformed(event) }
    assertEquals(emptyList<String>(), ExecutionManager.getInstance(project).startedRuns)

    // Terminal access stays disabled; only run access is raised.
    ClientPermissionManager.getInstance(guest).applyPermissions(PermissionModel(TerminalAccessLevel.Disabled, RunAccessLevel.FullAccess))
    ClientId.withClientId(guestId) { run.actionPerformed(event) }
    run.actionPerformed(event)
    // One run comes from the guest's call and one from the call without a guest ClientId, and both
    // are named after the executor, Run.
    assertEquals(listOf("Run", "Run"), ExecutionManager.getInstance(project).startedRuns)
  }
}
