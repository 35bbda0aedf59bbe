package com.jetbrains.rd.platform.codeWithMe.settings.connection

import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

// The connection timeouts in force; each can be changed while the session runs.
object ConnectionSettings {
  val connectTimeout = MutableStateFlow(30.seconds)
  val handshakeTimeout = MutableStateFlow(10.seconds)

  var terminationTimeout: Duration = 5.seconds

  // The pause of the TURN client between two attempts.
  var retryDelay: Duration = 1.seconds

  fun delayDuration(): Duration = retryDelay

  val current: ConnectionSettings get() = this

  // The values the connection widget edits; the transport's termination delay is the termination timeout above.
  object SettingsHolder {
    var connectionIdleTimeout: Duration = 30.seconds
    var pingsInterval: Duration = 1.seconds
    var transportLifetimeTerminationDelay: Duration
      get() = terminationTimeout
      set(value) {
        terminationTimeout = value
      }
  }
}
