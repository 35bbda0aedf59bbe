/*
 * Keeps each client's wire, keyed by ClientId, wrapped in a Connection inside a Handle. Lookups go
 * either by client id, which fails when none is registered, or by transport info. getClientInfo
 * maps a transport back to the client id's value.
 */
package com.jetbrains.rdserver.connection

import com.intellij.codeWithMe.ClientId
import com.jetbrains.rd.platform.codeWithMe.connection.Wire
import com.jetbrains.rd.platform.codeWithMe.connection.transport.info.TransportInfo
import com.jetbrains.rdserver.session.ConnectionManager
import java.util.concurrent.ConcurrentHashMap

// The host's rd connections: each guest's wire by client id.
class RdConnectionManager : ConnectionManager() {
  class Connection(val wire: Wire)

  class Handle(val wire: Connection)

  /** A connected client as the statistics know it. */
  class ClientInfo(val id: String)

  class Connections {
    private val handles = ConcurrentHashMap<ClientId, Handle>()

    fun add(clientId: ClientId, wire: Wire) {
      // A second add for the same client id replaces the earlier handle.
      handles[clientId] = Handle(Connection(wire))
    }

    fun getHandle(clientId: ClientId): Handle = handles[clientId] ?: error("no connection of $clientId")

    /**
     * A linear scan that compares by reference (===), so an equal but distinct TransportInfo finds
     * no client.
     */
    fun clientOf(transportInfo: TransportInfo): ClientId? = handles.entries.firstOrNull { it.value.wire.wire.transportInfo === transportInfo }?.key
  }

  val connections = Connections()

  /**
   * error() throws IllegalStateException when no handle's wire has this transport.
   */
  fun getClientInfo(transportInfo: TransportInfo): ClientInfo =
    ClientInfo(connections.clientOf(transportInfo)?.value ?: error("no client on $transportInfo"))
}
