package com.intellij.platform.rpc.split

import com.jetbrains.rd.framework.IProtocol
import fleet.rpc.core.Transport
import fleet.rpc.core.TransportMessage
import kotlinx.coroutines.channels.Channel

// Fleet's side of an rd protocol: the rd side's messages (sent on rdIncoming) are received here in order.
class FleetRdTransportBridge(val protocol: IProtocol, val rdIncoming: Channel<TransportMessage>) : Transport<TransportMessage> {
  private val received = Channel<TransportMessage>(Channel.UNLIMITED)

  suspend fun deliver(message: TransportMessage) = received.send(message)

  suspend fun receive(): TransportMessage = received.receive()
}
