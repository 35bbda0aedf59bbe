/*
 * Offers a toolbar action that starts following the default followee DefaultUserManager picks from
 * the user list, by building a follow action and running it with the same event.
 */
package com.intellij.cwm.plugin.common.toolbar

import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.DumbAware

class SingleUserFollowAction : CWMAction(), DumbAware {

  /**
   * Updates are computed on a background thread.
   */
  override fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.BGT

  override fun doUpdate(e: AnActionEvent) {
    if (pendingText == null) {
      val userManager = DefaultUserManager.getUserManager(e)
      // Hidden while pendingText is set, with no manager or no users, or once a lead is set.
      e.presentation.isEnabledAndVisible = userManager != null &&
                                           userManager.users.isNotEmpty() &&
                                           userManager.lead.value == null
    }
    else {
      e.presentation.isEnabledAndVisible = false
    }
  }

  override fun actionPerformed(e: AnActionEvent) {
    if (pendingText == null) {
      val userManager = DefaultUserManager.getUserManager(e) ?: return
      val users = userManager.users
      if (users.isNotEmpty()) {
        createFollowAction(userManager, DefaultUserManager.getDefaultFollowee(users, userManager)).actionPerformed(e)
      }
    }
  }

}
