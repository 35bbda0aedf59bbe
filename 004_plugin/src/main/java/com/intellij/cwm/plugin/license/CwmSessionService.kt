package com.intellij.cwm.plugin.license

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.plugin.common.CodeWithMeAvailabilityService
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.platform.codeWithMe.channel.ByteChannelTransport
import com.jetbrains.rd.platform.codeWithMe.connection.ConnectionResult
import com.jetbrains.rd.platform.codeWithMe.connection.ConnectionWire
import com.jetbrains.rd.platform.codeWithMe.connection.WireSignal
import com.jetbrains.rd.platform.codeWithMe.session.channel.coroutines.Message
import com.jetbrains.rd.platform.codeWithMe.session.protocol.messages.Acknowledged
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.threading.coroutines.launch
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl
import com.jetbrains.rdserver.guest.ClientConnector
import com.jetbrains.rdserver.session.ClientInfo
import com.jetbrains.rdserver.session.RemoteSessionService
import com.jetbrains.rdserver.session.SessionCoordinator
import java.io.IOException
import java.net.InetSocketAddress
import java.net.URI
import java.nio.ByteBuffer
import java.nio.channels.ServerSocketChannel
import java.nio.channels.SocketChannel
import java.util.UUID
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.future.await

// A project's Code With Me session: the socket guests connect to and the join link published to the lobby.
class CwmSessionService(private val project: Project) {
  private var serverSocket: ServerSocketChannel? = null
  private val lifetime = LifetimeDefinition()
  // The invitation is the host's consent: each guest holding the token is let in; the code names no guest limit.
  private val coordinator = SessionCoordinator(Int.MAX_VALUE) { CompletableFuture.completedFuture(true) }

  /** What a guest presents to join: the join link is tcp://<address>#<token>. */
  val sessionToken: String = UUID.randomUUID().toString()

  /** The link guests join this session with, once it listens. */
  val joinLink: String?
    get() = serverSocket?.let { "tcp://${(it.localAddress as InetSocketAddress).hostString}:${it.socket().localPort}#$sessionToken" }

  /** Completes with the join link once the lobby server has accepted it. */
  val uploadWeakLobbyLinkFuture: CompletableFuture<URI> = CompletableFuture()

  /** The session as published to a lobby server; null while it is not. */
  @Volatile
  var lobbySessionInfo: LobbySessionInfo? = null

  fun getSessionInfo(): LobbySessionInfo? = lobbySessionInfo

  fun getSessionId(): String? = lobbySessionInfo?.sessionId

  fun listen(host: String, port: Int) {
    val server = ServerSocketChannel.open().bind(InetSocketAddress(host, port))
    serverSocket = server
    activeSessions.add(this)
    LOG.info("Listening for guests on ${server.localAddress}")
    lifetime.launch(Dispatchers.IO) {
      while (server.isOpen) {
        val channel = try { server.accept() } catch (e: IOException) { break }
        lifetime.launch(Dispatchers.IO) { acceptGuest(channel) }
      }
    }
  }

  /**
   * A guest presents the session token, then its client id; the host lets it in through a [ClientConnector], answers,
   * sends its handshake (no capabilities, no certificate) and starts the guest's session with this project open.
   */
  suspend fun acceptGuest(channel: SocketChannel): RemoteProjectSessionImpl? {
    val guestLifetime = lifetime.createNested()
    guestLifetime.onTermination { channel.close() }
    val transport = ByteChannelTransport(guestLifetime, "guest ${channel.remoteAddress}", channel)
    transport.startReading()
    val token = String(transport.receive().payload, Charsets.UTF_8)
    val invited = token == sessionToken
    transport.send(Acknowledged(invited))
    if (!invited) return null
    val info = ClientInfo(String(transport.receive().payload, Charsets.UTF_8), token)
    val wire = ConnectionWire(info.clientId, ConnectionWire.Info(ConnectionWire.Options(isEnabled = true)))
    transport.subscribeErrors(guestLifetime) {
      wire.status.value = Disconnected
      guestLifetime.terminate()
    }
    transport.start()
    val accepted = ClientConnector(coordinator, info, isHost = false).connect(wire, info).await() == ConnectionResult.ACCEPTED
    transport.send(Acknowledged(accepted))
    if (!accepted) return null
    transport.send(Message(ByteBuffer.allocate(4).putInt(0).array()))
    val sessions = RemoteSessionService.getInstance()
    val session = sessions.startAppSession(ClientId(info.clientId), Protocol(), isController = false, guestLifetime)
    return sessions.openProject(session, project)
  }

  /** Stops listening: guests can no longer join. */
  fun stop() {
    activeSessions.remove(this)
    serverSocket?.close()
    lifetime.terminate()
  }

  private object Disconnected : WireSignal

  companion object {
    private val LOG = Logger.getInstance(CwmSessionService::class.java)
    private val activeSessions = java.util.concurrent.CopyOnWriteArraySet<CwmSessionService>()

    fun getInstance(project: Project): CwmSessionService = project.service()

    /** Whether some project's session listens for guests. */
    fun isActive(): Boolean = activeSessions.isNotEmpty()

    fun isInactive(): Boolean = !isActive()

    fun isServiceEnabled(): Boolean = CodeWithMeAvailabilityService.isAvailable

    /** No setting skips the licence check. */
    fun isLicenseCheckSkipped(): Boolean = false
  }
}
