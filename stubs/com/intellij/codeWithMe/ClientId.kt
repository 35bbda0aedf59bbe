// Stand-in for the IntelliJ Platform's ClientId: which client (local or a guest) the current code works for.
package com.intellij.codeWithMe

data class ClientId(val value: String) {
  companion object {
    val localId: ClientId = ClientId("Host")
    internal val currentId: ThreadLocal<ClientId?> = ThreadLocal.withInitial { localId }

    /** The client of the running code; the host's own code runs for the local client. */
    val currentOrNull: ClientId? get() = currentId.get()

    val current: ClientId get() = currentOrNull ?: localId
    val isCurrentlyUnderLocalId: Boolean get() = current == localId

    fun <T> withClientId(clientId: ClientId, action: () -> T): T {
      val old = currentId.get()
      currentId.set(clientId)
      try {
        return action()
      }
      finally {
        currentId.set(old)
      }
    }
  }
}
