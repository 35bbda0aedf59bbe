package com.intellij.platform.rpc.split

import fleet.rpc.core.Transport
import fleet.rpc.core.TransportMessage
import kotlinx.coroutines.CoroutineScope

/**
 * Invokes the connection [body] with the launching scope and the captured [transport].
 */
internal class RdTransportFactoryConnectClosure4(
  private val body: suspend (CoroutineScope, Transport<TransportMessage>) -> Unit,
  private val transport: Transport<TransportMessage>
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    body(scope, transport)
  }
}
