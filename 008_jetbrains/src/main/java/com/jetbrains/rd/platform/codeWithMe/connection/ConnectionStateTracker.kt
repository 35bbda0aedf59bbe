/*
 * Keeps reported states and applied states apart. emitState only publishes to events, and
 * stateFlow, which starts at NotConnected, changes only through applyState, so a caller must apply
 * each state itself.
 */
package com.jetbrains.rd.platform.codeWithMe.connection

import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

// The client connection state: states reported as events, and the state they were applied to.
class ConnectionStateTracker {
  /**
   * replay = 1 hands a late subscriber the latest event, and the 64 extra slots let emit return at
   * once until slow collectors leave 64 events waiting.
   */
  private val eventFlow = MutableSharedFlow<ConnectionStateKind>(replay = 1, extraBufferCapacity = 64)
  private val state = MutableStateFlow<ConnectionStateKind>(ConnectionStateKind.NotConnected)

  val events: SharedFlow<ConnectionStateKind> get() = eventFlow
  val stateFlow: StateFlow<ConnectionStateKind> get() = state

  suspend fun emitState(kind: ConnectionStateKind) = eventFlow.emit(kind)

  fun applyState(kind: ConnectionStateKind) {
    state.value = kind
  }
}
