package com.jetbrains.rd.platform.codeWithMe.statistics.entity.data

import com.jetbrains.rd.framework.RdId
import java.util.concurrent.atomic.AtomicLong

/** What passed over the wire for one protocol entity. */
class EntityStatisticsData(val id: RdId) {
  val messages = AtomicLong()
  val bytes = AtomicLong()
}
