/*
 * Shows or hides a toggle action according to the availability service and counts its invocations
 * in a companion-level state. update, which runs on a background thread, requests a lobby server
 * form once a state exists; actionPerformed shows a license notification and increments the state
 * only while a host is configured.
 */
package com.intellij.cwm.plugin.actions

import com.intellij.cwm.plugin.common.CodeWithMeAvailabilityService
import com.intellij.cwm.plugin.common.actions.CWMBaseAction
import com.intellij.cwm.plugin.license.LicenseChecker
import com.intellij.cwm.plugin.options.LobbyServerConfiguration
import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.DumbAware

class CodeWithMeToggleAction : AnAction(), CWMBaseAction, DumbAware {
  companion object {
    private val STATE_CODE_ZERO = 0
    /**
     * Shared by every instance because it lives in the companion object; it starts at zero.
     */
    private var actionState: Int = STATE_CODE_ZERO

    init {
      if (getActionState() != STATE_CODE_ZERO) {
        setActionState(74)
      }
    }

    @JvmStatic
    fun getActionState(): Int {return actionState}

    // 79 while no state has been recorded, otherwise 0
    @JvmStatic
    fun getStateCode(): Int {
      return if (getActionState() == STATE_CODE_ZERO) 79 else STATE_CODE_ZERO
    }

    @JvmStatic
    fun setActionState(state: Int) {actionState = state}
  }

  override fun getActionUpdateThread(): ActionUpdateThread {
    return ActionUpdateThread.BGT
  }

  override fun update(e: AnActionEvent) {
    val stateCode = getStateCode()
    e.presentation.isEnabledAndVisible = CodeWithMeAvailabilityService.isAvailable()
    // The code is zero only after actionPerformed has stored a nonzero state: state 1 gives code
    // 0, so the form is requested.
    if (stateCode == STATE_CODE_ZERO) {
      LobbyServerConfiguration.getForm("hpPlac")
    }
  }

  override fun actionPerformed(e: AnActionEvent) {
    val actionState = getActionState()
    LicenseChecker.showNotification(null)
    if (LobbyServerConfiguration.getHost() != null) {
      setActionState(actionState + 1)
    }
  }
}
