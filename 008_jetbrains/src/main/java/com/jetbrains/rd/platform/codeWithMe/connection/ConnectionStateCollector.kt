package com.jetbrains.rd.platform.codeWithMe.connection

import com.jetbrains.rd.platform.codeWithMe.clientstate.CancelledValue
import com.jetbrains.rd.platform.codeWithMe.clientstate.Checkpoint
import com.jetbrains.rd.platform.codeWithMe.clientstate.ConnectedEvent
import com.jetbrains.rd.platform.codeWithMe.clientstate.ConnectingState
import com.jetbrains.rd.platform.codeWithMe.clientstate.DeclinedEvent
import com.jetbrains.rd.platform.codeWithMe.clientstate.Disconnected
import com.jetbrains.rd.platform.codeWithMe.clientstate.ErrorState
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the [Checkpoint] values of the client value property and updates the client state.
 *
 * Each collected value is mapped to a [ConnectionStateKind] and emitted to the
 * client connection state.
 *
 * @param clientState the tracker for the client connection state.
 */
internal class ConnectionStateCollector(
  private val clientState: ConnectionStateTracker,
) : FlowCollector<Checkpoint>
{

  /** Handles the incoming value from the flow.
   *
   * @param event the incoming value.
   */
  suspend fun handleEvent(event: Checkpoint) {
    when (event) {
      is ConnectingState -> clientState.emitState(ConnectionStateKind.NotConnected)
      is ConnectedEvent -> clientState.emitState(ConnectionStateKind.Connected)
      is CancelledValue -> clientState.emitState(ConnectionStateKind.Closed)
      is ErrorState -> clientState.emitState(ConnectionStateKind.Faulted(event.name))
      is DeclinedEvent -> clientState.emitState(ConnectionStateKind.Declined(event.name))
      is Disconnected -> clientState.emitState(ConnectionStateKind.NotConnected)
    }
  }

  /**
   * Collects the value from the flow and updates the client state accordingly.
   *
   * @param value the value from the flow to be collected.
   */
  override suspend fun emit(value: Checkpoint) {
    return this.handleEvent(value)
  }
}
