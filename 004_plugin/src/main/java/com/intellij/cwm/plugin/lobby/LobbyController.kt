package com.intellij.cwm.plugin.lobby

import com.jetbrains.rdserver.session.ConnectionManager
import kotlinx.coroutines.CoroutineScope

// Runs a project's lobby connection: the connection manager it talks through and the scope its flows live in.
class LobbyController(private val connectionManager: ConnectionManager, private val scope: CoroutineScope) {
  fun connectionManager(): ConnectionManager = connectionManager

  fun scope(): CoroutineScope = scope
}
