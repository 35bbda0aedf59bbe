package com.jetbrains.rd.platform.codeWithMe.channel

import kotlinx.coroutines.flow.MutableSharedFlow

// A named flow of entries handed to its collectors.
class SignalFlow<T>(private val name: String, private val flow: MutableSharedFlow<T>) {
  fun name(): String = name

  suspend fun emit(entry: T) = flow.emit(entry)

  suspend fun collect(filter: (T) -> Boolean, handler: (T) -> Unit) {
    flow.collect { if (filter(it)) handler(it) }
  }
}
