package com.jetbrains.thinclient.termination.state

import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// The guest client's connection state, as set by whoever learns of a change.
class ConnectionStateUpdater {
  private val current = MutableStateFlow<ConnectionStateKind>(ConnectionStateKind.NotConnected)

  val state: StateFlow<ConnectionStateKind> get() = current

  fun updateState(kind: ConnectionStateKind) {
    current.value = kind
  }

  companion object {
    val instance = ConnectionStateUpdater()
  }
}
