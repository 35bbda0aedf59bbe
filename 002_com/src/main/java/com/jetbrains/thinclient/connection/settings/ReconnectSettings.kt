package com.jetbrains.thinclient.connection.settings

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

// How long the thin client waits between connection attempts (system property thinClient.retryDelayMs, 1 s by default).
class ReconnectSettings private constructor() {
  class RetryDelay(private val delay: Duration) {
    fun value(): Duration = delay
  }

  fun retryDelay(): RetryDelay = RetryDelay((System.getProperty("thinClient.retryDelayMs")?.toLongOrNull() ?: 1000).milliseconds)

  companion object {
    val instance = ReconnectSettings()
  }
}
