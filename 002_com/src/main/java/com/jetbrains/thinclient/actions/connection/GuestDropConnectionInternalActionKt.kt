@file:JvmName("GuestDropConnectionInternalActionKt")

package com.jetbrains.thinclient.actions.connection

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.diagnostic.Logger
import com.intellij.util.application

private val logger = Logger.getInstance(GuestDropConnectionInternalAction::class.java)

/**
 * Purpose of this internal action - is to drop the connection at once.
 */
class GuestDropConnectionInternalAction : AnAction() {
  override fun actionPerformed(e: AnActionEvent) {
    terminateWireTransport()
  }

  companion object {
    // Ends the wire under the current client session; the session reconnects by itself.
    fun terminateWireTransport() {
      logger.info("terminating the wire transport")
      ClientSessionsUtil.getCurrentSession(application).connected.set(false)
    }
  }
}
