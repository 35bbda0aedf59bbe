package com.jetbrains.rdserver.session

import com.jetbrains.rd.platform.codeWithMe.connection.ConnectionWire
import com.jetbrains.rdserver.guest.AccessState
import com.jetbrains.rdserver.guest.ClientConnector
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Decides which clients join the host: at most [guestLimit] at once, each one let in by the host's user
 * ([askUser] answers whether the client may join).
 */
class SessionCoordinator(private val guestLimit: Int, private val askUser: (ClientInfo) -> CompletableFuture<Boolean>) {
  private val accepted = CopyOnWriteArrayList<String>()

  fun askForConfirmationIfNeeded(clientId: String, info: ClientInfo, wire: ConnectionWire, state: CompletableFuture<AccessState>) {
    if (accepted.size >= guestLimit) {
      state.complete(AccessState.GUEST_LIMIT_REACHED)
      return
    }
    askUser(info).thenAccept { allowed ->
      val granted = allowed && synchronized(accepted) { accepted.size < guestLimit && accepted.add(clientId) }
      state.complete(if (granted) AccessState.ACCEPTED else if (allowed) AccessState.GUEST_LIMIT_REACHED else AccessState.DECLINED_LOCALLY)
    }
  }

  fun onConnectorTerminated(connector: ClientConnector) {
    accepted -= connector.hostName
  }
}
