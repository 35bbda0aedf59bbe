// Stand-in for the IntelliJ Platform's ClientId (which client the current code works for): only the members this project calls.
package com.intellij.codeWithMe

import kotlinx.coroutines.asContextElement
import kotlin.coroutines.CoroutineContext

data class ClientId(val value: String) {
  companion object {
    val localId: ClientId = ClientId("Host")
    internal val currentId = ThreadLocal<ClientId?>()

    val current: ClientId get() = currentId.get() ?: localId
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

/** Keeps this client current in a coroutine, on whatever thread it resumes. */
fun ClientId.asContextElement(): CoroutineContext.Element = ClientId.currentId.asContextElement(this)
