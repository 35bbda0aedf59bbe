package com.jetbrains.rdserver.findUsages

import com.intellij.usages.Usage
import com.jetbrains.rd.ide.model.RdUsageBase
import com.jetbrains.rd.ide.model.RdUsageSession
import kotlinx.coroutines.coroutineScope
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** The usages a search on the host finds, shown in a client's find usages session; each usage known by its index there. */
class RdUsageView(val usageSession: RdUsageSession) {
  val usages: MutableMap<Int, Usage> = ConcurrentHashMap()
  private val nextIndex = AtomicInteger()

  fun convertUsage(usage: Usage): RdUsageBase = RdUsageBase(nextIndex.getAndIncrement(), usage.presentation.plainText)

  suspend fun addUsages(newUsages: Collection<Usage>) = coroutineScope {
    val rdUsages = RdUsageViewAddUsagesRdUsagesClosure(newUsages, this@RdUsageView)(this)
    RdUsageViewAddUsagesClosure4(this@RdUsageView, rdUsages)(this)
  }

  suspend fun clear() = coroutineScope { RdUsageViewClearClosure(this@RdUsageView)(this) }
}
