package com.jetbrains.thinclient.connection

import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.thinclient.termination.TerminationAction

// The connection's signal of how it ended: the action to take after the connection terminated.
class ConnectionLookup private constructor() {
  val connectionSignal = Signal<TerminationAction>()

  companion object {
    private val instance = ConnectionLookup()

    fun getInstance(): ConnectionLookup = instance
  }
}
