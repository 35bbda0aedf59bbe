package com.jetbrains.thinclient.connection

import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.platform.codeWithMe.connection.ClientWire
import com.jetbrains.rd.platform.codeWithMe.info.ConnectionParams
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.ThinClientId
import com.jetbrains.thinclient.connection.security.WireSecurity
import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import java.security.cert.X509Certificate

// A made connection: its protocol and session listeners, parameters, the host's certificate and capabilities, the wire;
// its settings and the session that runs over it.
data class ClientContext(
  val lifetime: Lifetime,
  val protocol: Protocol,
  val listenerManager: ThinClientProtocolExtListenerManager,
  val params: ConnectionParams,
  val certificate: X509Certificate?,
  val capabilities: WireSecurity.Capabilities,
  val wire: ClientWire,
  val pingTracker: ProtocolPingTracker,
  val settings: ConnectionSettings = ConnectionSettings(params.link.toString(), params),
  val session: HostSession = HostSession(settings.connectionId, ThinClientId.instance, params.link.authority ?: settings.connectionId),
)
