package com.jetbrains.rd.platform.codeWithMe.session.coroutines

import kotlinx.coroutines.delay

// Watches the time limits of a connection.
class ConnectionWatchdog {
  // Waits out the span from [from] to [to] (milliseconds).
  suspend fun awaitTimeout(from: Long, to: Long) {
    delay(to - from)
    Log.LOG.debug("timeout of ${to - from} ms passed")
  }
}
