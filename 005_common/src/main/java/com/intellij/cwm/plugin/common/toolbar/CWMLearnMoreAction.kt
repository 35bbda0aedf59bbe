/*
 * Toolbar action that opens a browser at a link taken from the common message bundle, with update
 * run on a background thread.
 */
package com.intellij.cwm.plugin.common.toolbar

import com.intellij.cwm.plugin.common.CodeWithMeCommonBundle
import com.intellij.ide.BrowserUtil
import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.DumbAware

class CWMLearnMoreAction : CWMAction(), DumbAware {

  companion object {
    private val messageKey = ""
  }

  override fun getActionUpdateThread() = ActionUpdateThread.BGT
  
  override fun actionPerformed(e: AnActionEvent) {
    // Clicks are ignored while the shared pendingText is set.
    if (pendingText != null) return    
    val project = e.project ?: return
    BrowserUtil.browse(CodeWithMeCommonBundle.message(messageKey))
  }
}
