package com.jetbrains.thinclient.connection

import com.intellij.codeWithMe.ClientId
import com.jetbrains.rd.platform.codeWithMe.client.ActiveSessionState
import com.jetbrains.rd.platform.codeWithMe.client.SessionState
import com.jetbrains.rd.platform.codeWithMe.client.WaitingSessionState
import com.jetbrains.rd.platform.codeWithMe.connection.transport.impl.Transport
import com.jetbrains.rd.util.reactive.ISource
import com.jetbrains.rd.util.reactive.Property

/** The client's session with the host, across connections: it waits for a connection, takes one up, runs over it. */
class HostSession(val sessionId: String, val clientId: ClientId, val name: String) {
  private val state = Property<SessionState>(WaitingSessionState)
  var isConnected = false
    private set

  var connection: Transport? = null
    private set

  fun source(): ISource<SessionState> = state

  /** Takes [connection] out of those offered and runs the session over it. */
  fun remove(connection: Transport) {
    this.connection = connection
    state.set(ActiveSessionState)
  }

  fun onConnected() {
    isConnected = true
  }
}
