/*
 * Cuts the current client session's wire and keeps the transport suspended for fifteen seconds;
 * the action is offered only in internal mode while that session is connected. update decides
 * whether the action is visible. actionPerformed passes the fixed duration to the companion
 * function, which launches into the session coroutine scope so the click returns at once.
 * Suspension is switched on before the wire is ended, and the finally block switches it off again
 * even if the wait is cancelled.
 */
package com.jetbrains.thinclient.actions.connection

import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.util.application
import com.jetbrains.rd.platform.codeWithMe.session.SessionScopeProvider
import com.jetbrains.rd.platform.codeWithMe.session.transport.TransportController
import com.jetbrains.rdclient.client.isConnected
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Purpose of this internal action - is to drop connection for 15 seconds.
 */
class GuestDropConnectionForShortTimeInternalAction : AnAction() {

  override fun getActionUpdateThread(): ActionUpdateThread {
    return ActionUpdateThread.BGT
  }

  override fun update(e: AnActionEvent) {
    // The action is hidden once the session is disconnected, so it is shown only while there is a
    // live wire to drop.
    e.presentation.isVisible = application.isInternal && ClientSessionsUtil.getCurrentSession(application).isConnected.value
  }

  override fun actionPerformed(e: AnActionEvent) {
    disableConnectionForSpecifiedDuration(DELAY_SECONDS.seconds)
  }

  companion object {
    private const val DELAY_SECONDS = 15

    fun disableConnectionForSpecifiedDuration(duration: Duration) {
      SessionScopeProvider.getInstance().getCoroutineScope().launch {
        // the transport stays suspended for the given duration, whatever happens meanwhile
        try {
          TransportController.setSuspended(true)
          TransportController.setDelay(Duration.ZERO)
          GuestDropConnectionInternalAction.terminateWireTransport()
          delay(duration)
        }
        finally {
          TransportController.setSuspended(false)
        }
      }
    }
  }
}
