/*
 * Action group shown only during a live call: the session must have joined its conference and must
 * not have had its connection fail.
 */
package com.intellij.cwm.plugin.common.telephony

import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DefaultActionGroup
import com.intellij.openapi.project.DumbAware

class CWMTelephonyGroup : DefaultActionGroup(), DumbAware {
  override fun getActionUpdateThread(): ActionUpdateThread {
    return ActionUpdateThread.BGT
  }

  override fun update(e: AnActionEvent) {
    val project = e.project
    // With no project the presentation is left as it was rather than hidden.
    if (project == null)
      return
    // getServiceIfCreated means an update never starts the TelephonyManager.
    val session = project.getServiceIfCreated(TelephonyManager::class.java)?.session
    if (session == null) {
      e.presentation.isEnabledAndVisible = false
      return
    }
    e.presentation.isEnabledAndVisible = session.conferenceJoined.value && !session.connectionFailed.value
  }
}
