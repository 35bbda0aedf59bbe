package com.intellij.cwm.plugin.license

import com.intellij.cwm.plugin.common.CodeWithMeAvailabilityService
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URI
import java.util.concurrent.CompletableFuture

// A project's Code With Me session: the socket guests connect to and the join link published to the lobby.
class CwmSessionService {
  private var serverSocket: ServerSocket? = null

  /** Completes with the join link once the lobby server has accepted it. */
  val uploadWeakLobbyLinkFuture: CompletableFuture<URI> = CompletableFuture()

  fun listen(host: String, port: Int) {
    serverSocket = ServerSocket().apply { bind(InetSocketAddress(host, port)) }
    activeSessions.add(this)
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
