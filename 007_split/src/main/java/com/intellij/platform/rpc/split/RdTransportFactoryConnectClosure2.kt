/*
 * Packages the bridge and channel as a suspend function of a scope, so the message handling can be
 * passed wherever a coroutine body is expected.
 */
package com.intellij.platform.rpc.split

import fleet.rpc.core.TransportMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext

/**
 * Runs the incoming-message block for [fleetTransportBridge] and [incoming]
 * on the factory's dispatcher.
 */
internal class RdTransportFactoryConnectClosure2(
  private val factory: RdTransportFactory,
  private val fleetTransportBridge: FleetRdTransportBridge,
  private val incoming: Channel<TransportMessage>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // withContext suspends invoke until the block built from the same bridge and channel returns
    // on the factory's dispatcher.
    withContext(factory.dispatcher, RdTransportFactoryConnectClosure2x1(fleetTransportBridge, incoming))
  }
}
