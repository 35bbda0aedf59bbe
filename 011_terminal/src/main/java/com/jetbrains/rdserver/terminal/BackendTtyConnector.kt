package com.jetbrains.rdserver.terminal

import com.jediterm.terminal.TtyConnector
import java.util.concurrent.CopyOnWriteArrayList

/** The host's connector to a terminal's process; what the host's terminal reads from it is handed on to the guests it is shared with. */
class BackendTtyConnector(private val delegate: TtyConnector) : TtyConnector by delegate {
  var sessionId: String? = null
  private val outputListeners = CopyOnWriteArrayList<(String) -> Unit>()

  fun addOutputListener(listener: (String) -> Unit) {
    outputListeners += listener
  }

  override fun read(buf: CharArray, offset: Int, length: Int): Int {
    val count = delegate.read(buf, offset, length)
    if (count > 0) {
      val chunk = String(buf, offset, count)
      outputListeners.forEach { it(chunk) }
    }
    return count
  }
}
