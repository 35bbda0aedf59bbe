package com.jetbrains.rd.platform.codeWithMe.connection

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the state flow of the client connection state and forwards each state back to it.
 *
 * The collection never completes.
 */
internal class ConnectionStateRefresher(
  private val clientState: ConnectionStateTracker,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    clientState.stateFlow.collect(ConnectionStateForwarder(clientState))
  }
}
