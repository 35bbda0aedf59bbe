package com.jetbrains.rdserver.execution

import com.intellij.codeWithMe.ClientId
import com.intellij.execution.Executor
import com.intellij.execution.actions.RunContextAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.AnActionWrapper
import com.intellij.openapi.client.ClientSessionsUtil
import com.jetbrains.rd.platform.codeWithMe.permissions.RunAccessLevel
import com.jetbrains.rdserver.permissions.ClientPermissionManager

/**
 * Wraps the run context action of the given executor. Under the local client the
 * action is performed as usual; for other clients it is performed only when the
 * client's session has full run access.
 */
abstract class AbstractRunDebugAction(executor: Executor) : AnActionWrapper(RunContextAction(executor))
{
  override fun actionPerformed(e: AnActionEvent) {
    if (ClientId.isCurrentlyUnderLocalId) {
      super.actionPerformed(e)
      return
    }
    val project = e.project ?: return
    val session = ClientSessionsUtil.getCurrentSession(project) ?: return
    if (ClientPermissionManager.getInstance(session).runAccess === RunAccessLevel.FullAccess) {
      super.actionPerformed(e)
    }
  }
}
