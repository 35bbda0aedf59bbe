package com.jetbrains.rd.platform.codeWithMe.channel

import kotlinx.coroutines.channels.Channel

// A named queue of entries, forwarded in order to a flow once started.
class EntryChannel<T>(private val name: String, private val channel: Channel<T>) {
  fun name(): String = name

  fun channel(): Channel<T> = channel

  suspend fun forward(flow: SignalFlow<T>) {
    for (entry in channel) flow.emit(entry)
  }
}
