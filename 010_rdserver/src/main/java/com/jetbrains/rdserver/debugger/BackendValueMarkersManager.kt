/*
 * Keeps each marked value with the process it came from, by id. markValue replaces any mark under
 * the same id. unmarkValue removes a mark only while both the process and the value still match by
 * equals.
 */
package com.jetbrains.rdserver.debugger

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.xdebugger.XDebugProcess
import com.intellij.xdebugger.frame.XValue
import java.util.concurrent.ConcurrentHashMap

/** The debugger values a client has marked, by the id the client gave each. */
class BackendValueMarkersManager(private val session: ClientProjectSession) {
  private val marks = ConcurrentHashMap<Int, Pair<XDebugProcess, XValue>>()

  /**
   * Builds a fresh map on each read and leaves out the processes.
   */
  val markedValues: Map<Int, XValue> get() = marks.mapValues { it.value.second }

  fun markValue(process: XDebugProcess, value: XValue, id: Int) {
    marks[id] = process to value
  }

  fun unmarkValue(process: XDebugProcess, value: XValue, id: Int) {
    marks.remove(id, process to value)
  }

  companion object {
    fun getInstance(session: ClientProjectSession): BackendValueMarkersManager = session.getService(BackendValueMarkersManager::class.java)
  }
}
