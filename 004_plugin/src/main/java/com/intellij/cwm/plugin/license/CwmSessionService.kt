package com.intellij.cwm.plugin.license

import com.intellij.cwm.plugin.common.CodeWithMeAvailabilityService
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.jetbrains.rdserver.guest.GuestListener
import java.net.InetSocketAddress
import java.net.URI
import java.util.concurrent.CompletableFuture

// A project's Code With Me session: the socket guests connect to and the join link published to the lobby.
class CwmSessionService(private val project: Project) {
  private val guests = GuestListener { listOf(project) }

  /** The link guests join this session with, once it listens: tcp://<address>?fp=<fingerprint>#<token>. */
  val joinLink: String?
    get() = guests.joinLink

  /** Completes with the join link once the lobby server has accepted it. */
  val uploadWeakLobbyLinkFuture: CompletableFuture<URI> = CompletableFuture()

  /** The session as published to a lobby server; null while it is not. */
  @Volatile
  var lobbySessionInfo: LobbySessionInfo? = null

  fun getSessionInfo(): LobbySessionInfo? = lobbySessionInfo

  fun getSessionId(): String? = lobbySessionInfo?.sessionId

  /** Lets guests in through the host's [GuestListener], with this project open. */
  fun listen(host: String, port: Int) {
    guests.listen(InetSocketAddress(host, port))
    activeSessions.add(this)
  }

  /** Stops listening: guests can no longer join. */
  fun stop() {
    activeSessions.remove(this)
    guests.stop()
  }

  companion object {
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
