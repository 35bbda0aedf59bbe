package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.Signal

// One connection through a forwarded port: traffic each way and the shutdowns of both sockets.
class RdConnection(val connectionId: String, val clientInitiatedPortNumber: Int) {
  val toServerSocket = Signal<DebugTrafficInfo>()
  val toDestinationSocket = Signal<DebugTrafficInfo>()
  val acceptedConnectionSocketInputShutdown = Signal<Unit>()
  val acceptedConnectionSocketOutputShutdown = Signal<Unit>()
  val destinationSocketInputShutdown = Signal<Unit>()
  val destinationSocketOutputShutdown = Signal<Unit>()
  val ready = Signal<Unit>()
}
