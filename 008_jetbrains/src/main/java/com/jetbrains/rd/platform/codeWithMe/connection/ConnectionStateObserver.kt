package com.jetbrains.rd.platform.codeWithMe.connection

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the events of the client connection state with a [ConnectionStateMonitor].
 *
 * The collection never completes.
 */
internal class ConnectionStateObserver(
  private val clientState: ConnectionStateTracker,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    clientState.events.collect(ConnectionStateMonitor(clientState))
  }
}
