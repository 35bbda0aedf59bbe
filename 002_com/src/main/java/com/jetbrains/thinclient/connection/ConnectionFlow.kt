package com.jetbrains.thinclient.connection

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.components.service
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.asFlow
import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import com.jetbrains.thinclient.comms.SecureWirePinHandler
import com.jetbrains.thinclient.connection.result.ConnectionResult
import com.jetbrains.thinclient.connection.state.ConnectionServices
import com.jetbrains.thinclient.link.ConnectionFlowArguments
import com.jetbrains.thinclient.session.termination.SessionTerminationHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

// The thin client's connection flow: the reconnect loop connects to the link's host and again each time the wire
// drops; the connection state (and the frontend session's) says Connected while a wire is up, Terminated once the
// loop gives up.
object ConnectionFlow {
  private val flowLifetime = LifetimeDefinition()

  @Suppress("RedundantSuspendModifier")
  suspend fun connect(arguments: ConnectionFlowArguments): ConnectionResult {
    val loop = ReconnectLoop(ClientSession2(arguments.link), ConnectionProgressWindow(), SecureWirePinHandler()) {
      val frontendSession = ClientSessionsUtil.getCurrentSession(ApplicationManager.getApplication())
      frontendSession.connected.set(true)
      ConnectionServices.setConnectionState(ConnectionStateKind.Connected)
      try {
        // until the wire drops, or the frontend session is told it has (GuestDropConnectionInternalAction)
        merge(wire.connected.asFlow(), frontendSession.connected.asFlow()).first { !it }
      }
      finally {
        frontendSession.connected.set(false)
      }
    }
    flowLifetime.coroutineScope.launch {
      try {
        loop(this, flowLifetime)
      }
      catch (e: CancellationException) {
        throw e
      }
      catch (e: Throwable) {
        ConnectionServices.setConnectionState(ConnectionStateKind.Terminated(ConnectionExitCode.CLIENT_DISCONNECTED.code, e.message))
      }
    }
    // the loop goes on by itself; how it fares is the connection state, which the guest's session handler hears
    return object : ConnectionResult {
      override fun handle() {
        val handler = service<SessionTerminationHandler>()
        flowLifetime.coroutineScope.launch { ConnectionServices.connectionHandler.getState().asFlow().collect(handler::onConnectionState) }
      }
    }
  }
}
