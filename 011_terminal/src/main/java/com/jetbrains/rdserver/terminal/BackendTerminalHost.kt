/*
 * Shares the host's terminal sessions with one client project session. There is one instance per
 * session, created on demand and forgotten when the session is disposed. `bind` publishes each
 * terminal session once: it sends the widget's current text, appends later output, and forwards
 * the guest's input to the tty.
 */
package com.jetbrains.rdserver.terminal

import com.intellij.openapi.Disposable
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.util.Disposer
import com.jetbrains.codeWithMe.model.RdSharedTerminal
import com.jetbrains.codeWithMe.model.sharedTerminalModel
import com.jetbrains.rdserver.core.protocol
import org.jetbrains.plugins.terminal.ShellTerminalWidget
import java.util.concurrent.ConcurrentHashMap

/** Shares the host's terminals with one client's project session. */
class BackendTerminalHost private constructor(private val session: ClientProjectSession) {
  private val boundSessions = ConcurrentHashMap.newKeySet<String>()

  fun isSessionBound(sessionId: String): Boolean = sessionId in boundSessions

  fun bind(widget: ShellTerminalWidget, tty: BackendTtyConnector) {
    // A connector with no session id is not shared.
    val sessionId = tty.sessionId ?: return
    // `add` returns false for an id already bound, so a second bind of the same session does
    // nothing.
    if (!boundSessions.add(sessionId)) return
    val terminal = RdSharedTerminal(sessionId)
    // The initial text and appended chunks are written under the same lock, so output never
    // overwrites or interleaves with the snapshot.
    synchronized(terminal) { terminal.text.value = widget.text }
    tty.addOutputListener { chunk -> synchronized(terminal) { terminal.text.value += chunk } }
    terminal.input.advise { tty.write(it) }
    // The terminal is published only after its listeners are attached.
    session.appSession.protocol.sharedTerminalModel.terminals[sessionId] = terminal
  }

  companion object {
    private val hosts = ConcurrentHashMap<ClientProjectSession, BackendTerminalHost>()

    fun getInstance(session: ClientProjectSession): BackendTerminalHost = hosts.computeIfAbsent(session) { s ->
      BackendTerminalHost(s).also { Disposer.register(s, Disposable { hosts.remove(s) }) }
    }
  }
}
