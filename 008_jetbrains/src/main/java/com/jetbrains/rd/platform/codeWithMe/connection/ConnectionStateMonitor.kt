/*
 * A flow collector that passes every reported connection state to the tracker in arrival order, so
 * collecting a state flow with it keeps the tracker current.
 */
package com.jetbrains.rd.platform.codeWithMe.connection

import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import kotlinx.coroutines.flow.FlowCollector

// Applies each reported connection state to the tracker.
internal class ConnectionStateMonitor(private val clientState: ConnectionStateTracker) : FlowCollector<ConnectionStateKind> {
  override suspend fun emit(value: ConnectionStateKind) = clientState.applyState(value)
}
