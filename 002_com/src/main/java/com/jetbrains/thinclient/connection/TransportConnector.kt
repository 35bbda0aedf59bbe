package com.jetbrains.thinclient.connection

import com.jetbrains.rd.platform.codeWithMe.connection.transport.impl.TransportBuilder
import com.jetbrains.rd.platform.codeWithMe.info.ConnectionInfo
import com.jetbrains.rd.platform.codeWithMe.info.ConnectionParams
import com.jetbrains.rd.platform.codeWithMe.info.JoinLink
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.comms.ConnectionProgressWindow

// Resolves what to connect by from the session's link: a join link (tcp://host:port?fp=fingerprint#token) names the host directly.
object TransportConnector {
  fun resolveConnectionInfo(lifetime: Lifetime, session: ClientSession2, progressWindow: ConnectionProgressWindow): ConnectionInfo {
    progressWindow.status.set("Connecting to ${session.id}")
    val joinLink = if (session.url.scheme == "tcp") JoinLink(session.url.toString()) else null
    return ConnectionInfo(ConnectionParams(session.url, joinLink))
  }

  /** The ways to connect by the settings' parameters (their link). */
  fun connect(lifetime: Lifetime, settings: ConnectionSettings, progressWindow: ConnectionProgressWindow?): TransportCandidates {
    progressWindow?.status?.set("Connecting to ${settings.connectionId}")
    return TransportCandidates(listOf(TransportBuilder(lifetime).apply { configure(settings.params) }))
  }

  class TransportCandidates(val list: List<TransportBuilder>)
}
