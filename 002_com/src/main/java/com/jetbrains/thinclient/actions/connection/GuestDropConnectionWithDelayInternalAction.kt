/*
 * Ends the current client session's wire after a five-second pause; the action is offered only in
 * internal mode while that session is connected. actionPerformed hands the duration to the
 * companion function. That function launches a coroutine in the session scope and returns at once.
 * The coroutine waits, then calls the shared terminate routine. Unlike the fifteen-second variant,
 * nothing here suspends the transport.
 */
package com.jetbrains.thinclient.actions.connection

import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.util.application
import com.jetbrains.rd.platform.codeWithMe.session.SessionScopeProvider
import com.jetbrains.rdclient.client.isConnected
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.annotations.ApiStatus

/**
 * Purpose of this internal action - is to drop connection after a delay of 5 seconds.
 */
class GuestDropConnectionWithDelayInternalAction : AnAction() {

  override fun getActionUpdateThread(): ActionUpdateThread {
    return ActionUpdateThread.BGT
  }

  override fun update(e: AnActionEvent) {
    e.presentation.isVisible = application.isInternal && ClientSessionsUtil.getCurrentSession(application).isConnected.value
  }

  override fun actionPerformed(e: AnActionEvent) {
    dropConnectionWithDelay(5.seconds)
  }

  companion object {
    private const val DELAY_SECONDS = 5

    @ApiStatus.Internal
    fun dropConnectionWithDelay(delay: Duration) {
      // Runs on the EDT with any modality, so the drop still fires while a modal dialog is open.
      // The delay suspends the coroutine rather than blocking that thread.
      SessionScopeProvider.getInstance().getCoroutineScope().launch(Dispatchers.EDT + ModalityState.any().asContextElement()) {
        delay(delay)
        GuestDropConnectionInternalAction.terminateWireTransport()
      }
    }
  }

}
