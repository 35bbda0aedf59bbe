package com.jetbrains.rd.platform.codeWithMe.channel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

// A named flow of entries handed to its collectors.
class SignalFlow<T>(private val name: String, private val flow: MutableSharedFlow<T>) {
  fun name(): String = name

  // waits for a collector: those subscribed before the transport started are launched and may not collect yet
  suspend fun emit(entry: T) {
    flow.subscriptionCount.first { it > 0 }
    flow.emit(entry)
  }

  suspend fun collect(filter: (T) -> Boolean, handler: (T) -> Unit) {
    flow.collect { if (filter(it)) handler(it) }
  }
}
