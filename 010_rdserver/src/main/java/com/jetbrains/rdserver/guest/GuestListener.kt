package com.jetbrains.rdserver.guest

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.platform.codeWithMe.channel.ByteChannelTransport
import com.jetbrains.rd.platform.codeWithMe.connection.ConnectionResult
import com.jetbrains.rd.platform.codeWithMe.connection.ConnectionWire
import com.jetbrains.rd.platform.codeWithMe.connection.WireSignal
import com.jetbrains.rd.platform.codeWithMe.session.TlsIdentity
import com.jetbrains.rd.platform.codeWithMe.session.channel.coroutines.Message
import com.jetbrains.rd.platform.codeWithMe.session.protocol.messages.Acknowledged
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.threading.coroutines.launch
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl
import com.jetbrains.rdserver.session.ClientInfo
import com.jetbrains.rdserver.session.RemoteSessionService
import com.jetbrains.rdserver.session.SessionCoordinator
import java.io.IOException
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.channels.ServerSocketChannel
import java.nio.channels.SocketChannel
import java.util.UUID
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.future.await
import tlschannel.ServerTlsChannel

/**
 * The socket guests join this host through, for a Code With Me session and the unattended host alike, in TLS with the
 * host's certificate, whose fingerprint the join link carries. A guest presents the join link's token, then its client
 * id; the host lets it in through a [ClientConnector], answers, sends its handshake (no capabilities, no certificate)
 * and starts the guest's session with the [projects] open.
 */
class GuestListener(private val projects: () -> List<Project>) {
  private var serverSocket: ServerSocketChannel? = null
  private val lifetime = LifetimeDefinition()
  // The invitation is the host's consent: each guest holding the token is let in; the code names no guest limit.
  private val coordinator = SessionCoordinator(Int.MAX_VALUE) { CompletableFuture.completedFuture(true) }

  /** What a guest presents to join: the join link is tcp://<address>?fp=<fingerprint>#<token>. */
  val token: String = UUID.randomUUID().toString()
  private val tls = TlsIdentity()

  /** The link guests join with, once it listens. */
  val joinLink: String?
    get() = serverSocket?.let { "tcp://${(it.localAddress as InetSocketAddress).hostString}:${it.socket().localPort}?fp=${tls.fingerprint}#$token" }

  fun listen(address: InetSocketAddress) {
    val server = ServerSocketChannel.open().bind(address)
    serverSocket = server
    LOG.info("Listening for guests on ${server.localAddress}")
    lifetime.launch(Dispatchers.IO) {
      while (server.isOpen) {
        val channel = try { server.accept() } catch (e: IOException) { break }
        lifetime.launch(Dispatchers.IO) { acceptGuest(channel) }
      }
    }
  }

  /** Lets the guest on [channel] in; its session ends when its transport fails or the listener stops. */
  suspend fun acceptGuest(channel: SocketChannel): List<RemoteProjectSessionImpl>? {
    val guestLifetime = lifetime.createNested()
    guestLifetime.onTermination { channel.close() }
    val transport = ByteChannelTransport(guestLifetime, "guest ${channel.remoteAddress}", ServerTlsChannel.newBuilder(channel, tls.sslContext).build())
    transport.startReading()
    val invited = String(transport.receive().payload, Charsets.UTF_8) == token
    transport.send(Acknowledged(invited))
    if (!invited) {
      guestLifetime.terminate()
      return null
    }
    val info = ClientInfo(String(transport.receive().payload, Charsets.UTF_8), token)
    val wire = ConnectionWire(info.clientId, ConnectionWire.Info(ConnectionWire.Options(isEnabled = true)))
    transport.subscribeErrors(guestLifetime) {
      wire.status.value = Disconnected
      guestLifetime.terminate()
    }
    transport.start()
    val accepted = ClientConnector(coordinator, info, isHost = false).connect(wire, info).await() == ConnectionResult.ACCEPTED
    transport.send(Acknowledged(accepted))
    if (!accepted) {
      guestLifetime.terminate()
      return null
    }
    transport.send(Message(ByteBuffer.allocate(4).putInt(0).array()))
    val sessions = RemoteSessionService.getInstance()
    val session = sessions.startAppSession(ClientId(info.clientId), Protocol(), isController = false, guestLifetime)
    return projects().map { sessions.openProject(session, it) }
  }

  /** Stops listening: guests can no longer join, and those in leave. */
  fun stop() {
    serverSocket?.close()
    lifetime.terminate()
  }

  private object Disconnected : WireSignal

  companion object {
    private val LOG = Logger.getInstance(GuestListener::class.java)
  }
}
