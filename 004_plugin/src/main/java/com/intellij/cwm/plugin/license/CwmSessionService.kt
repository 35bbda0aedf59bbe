package com.intellij.cwm.plugin.license

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.plugin.common.CodeWithMeAvailabilityService
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.platform.codeWithMe.channel.ByteChannelTransport
import com.jetbrains.rd.platform.codeWithMe.session.protocol.messages.Acknowledged
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.threading.coroutines.launch
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl
import com.jetbrains.rdserver.session.RemoteSessionService
import java.io.IOException
import java.net.InetSocketAddress
import java.net.URI
import java.nio.channels.ServerSocketChannel
import java.nio.channels.SocketChannel
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers

// A project's Code With Me session: the socket guests connect to and the join link published to the lobby.
class CwmSessionService(private val project: Project) {
  private var serverSocket: ServerSocketChannel? = null
  private val lifetime = LifetimeDefinition()
  private val guests = AtomicInteger()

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

  /** A guest presents the session token; one that has it is acknowledged and its session starts with this project open. */
  suspend fun acceptGuest(channel: SocketChannel): RemoteProjectSessionImpl? {
    val transport = ByteChannelTransport(lifetime, "guest ${channel.remoteAddress}", channel)
    transport.startReading()
    val accepted = String(transport.receive().payload, Charsets.UTF_8) == sessionToken
    transport.start()
    transport.send(Acknowledged(accepted))
    if (!accepted) return null
    val sessions = RemoteSessionService.getInstance()
    val session = sessions.startAppSession(ClientId("guest-${guests.incrementAndGet()}"), Protocol(), isController = false)
    return sessions.openProject(session, project)
  }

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
