package com.jetbrains.rd.platform.codeWithMe.connection.protocol

import com.jetbrains.rd.platform.codeWithMe.connection.Wire
import com.jetbrains.rd.platform.codeWithMe.connection.transport.info.TransportInfo
import com.jetbrains.rd.util.reactive.Property

// A wire carrying an rd protocol; protocolInfo is what the other end said of itself on connecting.
class RdWire(transportInfo: TransportInfo?) : Wire(transportInfo) {
  val protocolInfo = Property<Any?>(null)
}
