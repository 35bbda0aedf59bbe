/*
 * Carries Fleet RPC over an rd protocol. connect obtains the protocol, pairs it with an unbounded
 * incoming channel in a bridge, runs a reader coroutine beside the caller's body, and stops the
 * reader once the body returns. client and server differ only in the closure that supplies the
 * protocol.
 */
package com.intellij.platform.rpc.split

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.Protocol
import fleet.rpc.core.Transport
import fleet.rpc.core.TransportMessage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

// Runs Fleet RPC over an rd protocol: messages from the rd side arrive on a channel and are handed to the bridge on one dispatcher.
class RdTransportFactory(private val protocol: suspend () -> IProtocol) {
  /**
   * Work dispatched here runs on Default's threads, but one task at a time.
   */
  val dispatcher: CoroutineDispatcher = Dispatchers.Default.limitedParallelism(1)

  /**
   * body receives this coroutine scope and the bridge as its Transport.
   */
  suspend fun connect(body: suspend (CoroutineScope, Transport<TransportMessage>) -> Unit) = coroutineScope {
    val incoming = Channel<TransportMessage>(Channel.UNLIMITED)
    // protocol() suspends and is called once for each connect.
    val bridge = FleetRdTransportBridge(protocol(), incoming)
    val reader = launch(block = RdTransportFactoryConnectClosure2(this@RdTransportFactory, bridge, incoming))
    RdTransportFactoryConnectClosure4(body, bridge)(this)
    // coroutineScope waits for every child, so without this cancel connect would stay suspended
    // for as long as the reader runs.
    reader.cancel()
  }

  companion object {
    /**
     * Both factories wrap the given protocol in a closure, so each connect obtains it anew.
     */
    fun client(protocol: Protocol) = RdTransportFactory(RdTransportFactoryCompanionClientClosure(protocol))

    fun server(protocol: Protocol) = RdTransportFactory(RdTransportFactoryCompanionServerClosure(protocol))
  }
}
