package com.jetbrains.rd.platform.codeWithMe.session.transport

import kotlin.time.Duration

// What the transport is told from outside: whether it is suspended (no connecting) and the delay added to its messages.
object TransportController {
  @Volatile
  private var suspended: Boolean = false

  @Volatile
  private var messageDelay: Duration = Duration.ZERO

  fun isSuspended(): Boolean = suspended

  fun getDelay(): Duration = messageDelay

  fun setSuspended(value: Boolean) {
    suspended = value
  }

  fun setDelay(value: Duration) {
    messageDelay = value
  }
}
