/*
 * Toolbar action visible only while the project's user manager has a lead; clicking calls
 * stopFollowingOrSync on that manager.
 */
package com.intellij.cwm.plugin.common.toolbar

import com.intellij.cwm.plugin.common.users.UserManager
import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.DumbAware

class CurrentLeadUnfollowAction : CWMAction(), DumbAware {
  override fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.BGT

  override fun doUpdate(e: AnActionEvent) {
    val userManager = e.getUserManager()
    e.presentation.isEnabledAndVisible = userManager?.lead?.value != null
  }

  override fun actionPerformed(e: AnActionEvent) {
    e.getUserManager()?.stopFollowingOrSync()
  }

  /**
   * Null without a project, which hides the action and makes a click do nothing.
   */
  private fun AnActionEvent.getUserManager() = project?.let(UserManager::getInstance)
}
