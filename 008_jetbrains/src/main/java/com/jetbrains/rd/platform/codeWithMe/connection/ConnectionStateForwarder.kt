package com.jetbrains.rd.platform.codeWithMe.connection

import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards the state of the client connection to the client connection state.
 *
 * It collects state values from a flow and directs them to the client connection state.
 *
 * @property clientState the tracker for the client connection state.
 */
internal class ConnectionStateForwarder(private val clientState: ConnectionStateTracker) : FlowCollector<ConnectionStateKind> {
  /**
   * Forwards the given state of the client connection to the client connection state.
   *
   * @param state The [ConnectionStateKind] to be forwarded.
   */
  suspend fun forwardState(state: ConnectionStateKind) {
    clientState.applyState(state)
  }

  /**
   * Forwards each [ConnectionStateKind] emitted from the flow of connection states.
   *
   * @param value The [ConnectionStateKind] to be forwarded.
   */
  override suspend fun emit(value: ConnectionStateKind) {
    return forwardState(value)
  }
}
