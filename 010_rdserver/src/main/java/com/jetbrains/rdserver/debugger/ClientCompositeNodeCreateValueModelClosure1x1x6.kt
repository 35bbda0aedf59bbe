/*
 * Marks a debugger value when the callback is invoked with an id. The session's value-markers
 * manager records the captured XValue of the captured process under that id.
 */
package com.jetbrains.rdserver.debugger

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.xdebugger.XDebugProcess
import com.intellij.xdebugger.frame.XValue
import com.jetbrains.rd.util.lifetime.Lifetime

internal class ClientCompositeNodeCreateValueModelClosure1x1x6(private val session: ClientProjectSession, private val process: XDebugProcess, private val xValue: XValue) : suspend (Lifetime, Int) -> Unit {
  suspend override fun invoke(lifetime: Lifetime, id: Int) {
    // Nothing is marked while the host's guard data is unavailable
    if (BackendDebuggerHost.integrityToken() == null) return
    // The manager is looked up from the session on every call rather than held in a field.
    val markersManager = BackendValueMarkersManager.getInstance(session)
    markersManager.markValue(process, xValue, id)
  }
}
