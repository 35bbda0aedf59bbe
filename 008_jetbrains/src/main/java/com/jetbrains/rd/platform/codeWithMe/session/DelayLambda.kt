/*
 * Provides a suspending coroutine block that waits for ConnectionSettings.connectTimeout only when
 * ConnectionResult reports checkpoints, and otherwise returns at once.
 */
package com.jetbrains.rd.platform.codeWithMe.session

import com.jetbrains.rd.platform.codeWithMe.settings.connection.ConnectionSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal val delayLambda: suspend CoroutineScope.() -> Unit = {
  if (ConnectionResult.getCheckpoints() != null) {
    delay(ConnectionSettings.connectTimeout.value)
  }
}
