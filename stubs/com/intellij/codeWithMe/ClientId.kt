// Stand-in for the IntelliJ Platform's ClientId: which client (local or a guest) the current code works for.
package com.intellij.codeWithMe

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

data class ClientId(val value: String) {
  companion object {
    val localId: ClientId = ClientId("Host")

    /** The client of the running code; the host's own code runs for the local client. */
    val currentOrNull: ClientId? get() = current.get()

    internal val current: ThreadLocal<ClientId?> = ThreadLocal.withInitial { localId }
  }

  internal class Element(val clientId: ClientId) : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<Element>
  }
}
