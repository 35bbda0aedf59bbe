/*
 * Wraps a transport as a client wire whose state moves from initial to connected, failed or error.
 * When the wire is created, a coroutine in the given lifetime waits within the handshake timeout
 * for the first channel message and keeps that message's payload as the handshake. start
 * subscribes to channel errors, starts the channel and reports the wire as connected. The
 * companion maps each target connector to its client context and drops the entry when that
 * context's lifetime ends.
 */
package com.jetbrains.thinclient.connection

import com.intellij.codeWithMe.ClientId
import com.jetbrains.rd.platform.codeWithMe.connection.ClientWire
import com.jetbrains.rd.platform.codeWithMe.connection.WireConnected
import com.jetbrains.rd.platform.codeWithMe.connection.WireError
import com.jetbrains.rd.platform.codeWithMe.connection.WireFailed
import com.jetbrains.rd.platform.codeWithMe.connection.WireInitial
import com.jetbrains.rd.platform.codeWithMe.connection.WireState
import com.jetbrains.rd.platform.codeWithMe.connection.transport.impl.Transport
import com.jetbrains.rd.platform.codeWithMe.settings.connection.ConnectionSettings
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.unattendedHost.ThinClientPasswordAuthHandler
import com.jetbrains.codeWithMe.model.CodeWithMeConnectionExtModel
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

// The thin client's wire over a negotiated transport: connected once the host's handshake has come (failed if it does
// not come in time), and failed when the transport breaks after it was started.
class ModelBinder(
  private val lifetime: Lifetime,
  override val scheduler: IScheduler,
  val id: String,
  val clientId: ClientId,
  private val transport: Transport,
  val isHost: Boolean,
  val onPinReceived: (ClientId, String, String) -> Unit,
  val sessionPasswordHandler: ThinClientPasswordAuthHandler,
  val isUnattended: Boolean,
) : ClientWire {
  val state = Property<WireState>(WireInitial)
  override val connected = Property(false)
  /**
   * Empty until a reply arrives, and WireSecurity.readHandshake throws on an empty handshake.
   */
  override var handshake: ByteArray = ByteArray(0)
    private set

  init {
    lifetime.coroutineScope.launch {
      state.set(try {
        // withTimeoutOrNull gives null on timeout instead of throwing, so a host that sends
        // nothing in time yields WireFailed.
        val reply = withTimeoutOrNull(ConnectionSettings.handshakeTimeout.value) { transport.channel.receive() }
        if (reply == null) WireFailed else WireConnected.also { handshake = reply.payload }
      }
      catch (e: CancellationException) {
        // Rethrown so that cancelling the lifetime ends the coroutine rather than being recorded
        // as a wire error.
        throw e
      }
      catch (e: Throwable) {
        WireError(e)
      })
    }
  }

  companion object {
    private val contexts = ConcurrentHashMap<ThinClientConnector, ClientContext>()

    /** Binds [model] to the context's protocol (as its extension). */
    fun bindConnectionModel(connector: ThinClientConnector, model: CodeWithMeConnectionExtModel, context: ClientContext) {
      context.protocol.getOrCreateExtension(CodeWithMeConnectionExtModel::class) { model }
    }

    /** Makes [host] the context of [target] until the context ends. */
    fun bindClientContext(connector: ThinClientConnector, host: ClientContext, target: ThinClientConnector) {
      contexts[target] = host
      // The two-argument remove drops the entry only if it still maps to this host, so a newer
      // binding for the same target is kept.
      host.lifetime.onTermination { contexts.remove(target, host) }
    }
  }

  override fun start() {
    // Subscribed before the channel starts, so errors raised while it starts are already handled.
    transport.channel.subscribeErrors(lifetime) {
      connected.set(false)
      state.set(WireFailed)
    }
    transport.channel.start()
    connected.set(true)
  }
}
