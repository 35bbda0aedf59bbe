/*
 * Lets a key press stop following another user. doUpdate enables the action only while the
 * project's UserManager has a lead and an editor holds focus, and actionPerformed then calls
 * stopFollowingOrSync.
 */
package com.intellij.cwm.plugin.common.toolbar

import com.intellij.cwm.plugin.common.users.UserManager
import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.editor.impl.EditorComponentImpl
import com.intellij.openapi.project.DumbAware
import com.intellij.openapi.wm.IdeFocusManager

class EscUnfollowUserAction : CWMAction(), DumbAware {
  /**
   * Update runs on the UI thread, which is where doUpdate reads the current focus owner.
   */
  override fun getActionUpdateThread(): ActionUpdateThread {
    return ActionUpdateThread.EDT
  }

  override fun doUpdate(e: AnActionEvent) {
    e.presentation.isEnabled = getUserManager(e)?.lead?.value != null &&
                               IdeFocusManager.findInstance().focusOwner is EditorComponentImpl
  }

  override fun actionPerformed(e: AnActionEvent) {
    getUserManager(e)?.stopFollowingOrSync() ?: return
  }

  private fun getUserManager(e: AnActionEvent): UserManager? {
    // Without a project there is no UserManager, so update disables the action and perform does
    // nothing.
    return e.project?.let { UserManager.getInstance(it) } ?: return null
  }
}
