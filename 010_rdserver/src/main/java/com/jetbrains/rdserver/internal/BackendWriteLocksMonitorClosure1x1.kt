package com.jetbrains.rdserver.internal

import com.intellij.openapi.application.ApplicationListener
import com.intellij.util.ui.update.MergingUpdateQueue
import com.jetbrains.codeWithMe.model.writeLocksModel
import com.jetbrains.rd.framework.IProtocol

/** Notes who takes the write lock; what was noted goes to the client in one report, soon after. */
class BackendWriteLocksMonitorClosure1x1 internal constructor(private val monitor: BackendWriteLocksMonitor) : ApplicationListener {
  val uniqueHoldersMap = LinkedHashMap<String, String>()
  val holdersSequence = mutableListOf<String>()
  private val queue = MergingUpdateQueue()

  override fun writeActionStarted(action: Any) {
    val holder = action.javaClass.name
    uniqueHoldersMap.putIfAbsent(holder, holder)
    holdersSequence += holder
    queue.queue(BackendWriteLocksMonitorWriteActionStartedClosure1x1x1(monitor, this))
  }
}

internal val IProtocol.writeLockAcquired get() = writeLocksModel.writeLockAcquired
