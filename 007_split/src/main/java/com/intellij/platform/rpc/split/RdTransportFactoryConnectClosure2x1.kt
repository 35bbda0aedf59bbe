package com.intellij.platform.rpc.split

import fleet.rpc.core.TransportMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

// The incoming-message loop: hands each message from the rd side to the bridge until the channel closes.
internal class RdTransportFactoryConnectClosure2x1(
  private val bridge: FleetRdTransportBridge,
  private val incoming: Channel<TransportMessage>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    for (message in incoming) bridge.deliver(message)
  }
}
