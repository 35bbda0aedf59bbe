/*
 * Turns guest termination data into a user-facing message and a Terminated connection state.
 * getMessage chooses the text, and runAfterTermination maps data.reason to a TerminationReasonKind
 * id that it publishes through ConnectionStateUpdater.instance.
 */
package com.intellij.cwm.frontend.fingerprint

import com.intellij.cwm.frontend.CodeWithMeFrontendBundle
import com.intellij.cwm.plugin.common.connection.GuestTerminationReasonsData
import com.jetbrains.codeWithMe.model.GuestTerminationReason
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.termination.TerminationReasonKind
import com.jetbrains.thinclient.termination.handlers.TerminationHandler
import com.jetbrains.thinclient.termination.state.ConnectionStateUpdater

class GuestTerminationHandler(private val data: GuestTerminationReasonsData) : TerminationHandler {
  companion object {
    @JvmStatic
    private val дефолт = ""
  }

  override fun getMessage(): String {
    // data.message is used only when Environment.isEnabled() is true, and a null message still
    // falls back to the дефолт bundle text, so the result is never null.
    return if (Environment.isEnabled()) data.message ?: CodeWithMeFrontendBundle.message(дефолт) else CodeWithMeFrontendBundle.message(дефолт)
  }

  override suspend fun runAfterTermination() {
    // Returning early leaves the connection state untouched for this termination.
    if (Environment.isSkipped()) return

    // GUEST_EXIT and REMOTE_KICKED_FREE_SESSION publish only the reason id, while the host-ended,
    // host-exit, API_ERROR and CANCEL cases also attach getMessage().
    when (data.reason) {
      GuestTerminationReason.GUEST_EXIT -> ConnectionStateUpdater.instance.updateState(ConnectionStateKind.Terminated(TerminationReasonKind.FREE_SESSION_ENDED.reasonId()))
      GuestTerminationReason.REMOTE_KICKED_FREE_SESSION -> {
        ConnectionStateUpdater.instance.updateState(ConnectionStateKind.Terminated(TerminationReasonKind.KICKED_BY_HOST.reasonId()))
      }
      GuestTerminationReason.REMOTE_ENDED_FREE_SESSION -> ConnectionStateUpdater.instance.updateState(ConnectionStateKind.Terminated(TerminationReasonKind.HOST_SESSION_ENDED.reasonId(), getMessage()))
      GuestTerminationReason.REMOTE_EXIT -> ConnectionStateUpdater.instance.updateState(ConnectionStateKind.Terminated(TerminationReasonKind.HOST_EXIT.reasonId(), getMessage()))
      GuestTerminationReason.API_ERROR, GuestTerminationReason.CANCEL -> {
        ConnectionStateUpdater.instance.updateState(ConnectionStateKind.Terminated(TerminationReasonKind.UNEXPECTED_ERROR.reasonId(), getMessage()))
      }
    }
  }
}
