// Stand-in for the IntelliJ Platform's ClientId: which client (local or a guest) the current code works for.
package com.intellij.codeWithMe

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

data class ClientId(val value: String) {
  companion object {
    val localId: ClientId = ClientId("Host")

    /** The client of the running code; the host's own code runs for the local client. */
    val currentOrNull: ClientId? get() = current.get()

    private val current: ThreadLocal<ClientId?> = ThreadLocal.withInitial { localId }
  }

  /** Makes the client current on whatever thread the coroutine runs. */
  internal class Element(private val clientId: ClientId) : ThreadContextElement<ClientId?> {
    companion object Key : CoroutineContext.Key<Element>

    override val key: CoroutineContext.Key<*> get() = Key

    override fun updateThreadContext(context: CoroutineContext): ClientId? = current.get().also { current.set(clientId) }

    override fun restoreThreadContext(context: CoroutineContext, oldState: ClientId?) = current.set(oldState)
  }
}
