/*
 * Keeps one handle per client id and a separate set of connected handles; a client counts as
 * connected only while its registered handle is in that set.
 */
package com.jetbrains.rd.platform.codeWithMe.connection.wire.handles

import com.intellij.codeWithMe.ClientId
import java.util.concurrent.ConcurrentHashMap

// The wire handles of the clients, and which of them are connected now.
class WireHandleRegistry {
  private val handles = ConcurrentHashMap<ClientId, WireHandle>()
  private val connected: MutableSet<WireHandle> = ConcurrentHashMap.newKeySet()

  fun register(clientId: ClientId, handle: WireHandle) {
    // Registering again under the same id replaces the handle, so the old handle no longer decides
    // isConnected.
    handles[clientId] = handle
  }

  fun onConnected(handle: WireHandle) {
    connected += handle
  }

  fun onDisconnected(handle: WireHandle) {
    connected -= handle
  }

  /**
   * An id with no handle gives false.
   */
  fun isConnected(clientId: ClientId): Boolean = handles[clientId]?.let { it in connected } ?: false
}
