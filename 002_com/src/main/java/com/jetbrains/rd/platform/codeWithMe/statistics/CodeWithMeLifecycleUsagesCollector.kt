package com.jetbrains.rd.platform.codeWithMe.statistics

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.diagnostic.Logger

// Lifecycle events of Code With Me sessions, for the usage statistics.
object CodeWithMeLifecycleUsagesCollector {
  object CodeWithMeLifecycleLogger {
    private val LOG = Logger.getInstance(CodeWithMeLifecycleUsagesCollector::class.java)

    fun onInitialConnectionSucceeded(isUnattended: Boolean, clientId: ClientId) =
      LOG.info("initial connection succeeded: $clientId, unattended=$isUnattended")

    fun onInitialConnectionFailed(isUnattended: Boolean, clientId: ClientId) =
      LOG.info("initial connection failed: $clientId, unattended=$isUnattended")
  }
}
