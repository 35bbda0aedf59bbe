/*
 * Runs as an Update task that sends the write lock holders gathered by the listener over the
 * session's protocol model.
 */
package com.jetbrains.rdserver.internal

import com.intellij.util.ui.update.Update
import com.jetbrains.rd.ide.model.WriteLockInfo
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rdserver.core.getProtocolModel

// Sends the collected write lock holders to the client and resets them
class BackendWriteLocksMonitorWriteActionStartedClosure1x1x1 internal constructor(private val monitor: BackendWriteLocksMonitor, private val listener: BackendWriteLocksMonitorClosure1x1) : Update("") {

  override fun run() {
    // Once the monitor's lifetime has ended, nothing is sent and the collections are left as they
    // are.
    if(monitor.serviceLifetime.isNotAlive) return

    getProtocolModel(monitor.session).writeLockAcquired.fire(WriteLockInfo(listener.uniqueHoldersMap.values.toList(), listener.holdersSequence))
    // Clearing after firing keeps holders that were already sent out of the next report.
    listener.uniqueHoldersMap.clear()
    listener.holdersSequence.clear()
  }
}
