package com.jetbrains.thinclient.connection

import com.jetbrains.rd.util.reactive.Signal

// The connection's signal that it is terminating.
class Lookup private constructor() {
  val terminationSignal = Signal<Unit>()

  companion object {
    private val instance = Lookup()

    fun getInstance(): Lookup = instance
  }
}
