/*
 * Adds an action that asks other session users to follow this one. Its visibility depends on the
 * project's UserManager state and the CWMPopupHandler flag, and performing it calls
 * requestOtherToFollow.
 */
package com.intellij.cwm.plugin.common.toolbar

import com.intellij.cwm.plugin.common.users.UserManager
import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.DumbAware
import com.intellij.ui.ExperimentalUI

class ForceOthersToFollowAction : CWMAction(), DumbAware {
  override fun getActionUpdateThread(): ActionUpdateThread {
    return ActionUpdateThread.BGT
  }

  override fun doUpdate(e: AnActionEvent) {
    // Shown when users has any entry, or when the new start-session popup flag is set and me has a
    // value; with no project, both checks give false and the action is hidden.
    e.presentation.isEnabledAndVisible = (e.project?.let { UserManager.getInstance(it).users.any() } == true ||
                                          (CWMPopupHandler.showNewStartSessionPopup && e.project?.let { UserManager.getInstance(it).me.value != null } == true)
                                         )
    // A null icon in the new UI shows the action without an icon; the classic UI keeps the
    // template icon.
    e.presentation.icon = if (ExperimentalUI.isNewUI()) null else this.getTemplatePresentation().icon
  }

  override fun actionPerformed(e: AnActionEvent) {
    e.project?.let { UserManager.getInstance(it).requestOtherToFollow() } ?: return
  }
}
