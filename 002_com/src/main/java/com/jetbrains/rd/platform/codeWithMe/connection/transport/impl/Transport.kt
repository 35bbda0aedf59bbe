package com.jetbrains.rd.platform.codeWithMe.connection.transport.impl

import com.jetbrains.rd.platform.codeWithMe.channel.Throttle
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

// A transport to the host chosen for the connection: its name and frame channel; closing the channel ends the transport.
class Transport(val name: String, val channel: Channel) {
  class Channel(private val frames: Throttle, private val lifetime: LifetimeDefinition) : Throttle by frames {
    fun close() = lifetime.terminate()
  }
}
