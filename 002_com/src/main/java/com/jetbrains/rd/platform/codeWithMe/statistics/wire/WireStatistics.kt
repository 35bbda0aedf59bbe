package com.jetbrains.rd.platform.codeWithMe.statistics.wire

import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.platform.codeWithMe.statistics.entity.data.EntityStatisticsData
import java.util.concurrent.ConcurrentHashMap

/** A wire's statistics: how it gathers them and, per protocol entity, the entity's figures. */
class WireStatistics(private val mode: WireStatisticsMode) {
  private val entities = ConcurrentHashMap<RdId, EntityStatisticsData>()

  fun statisticsMode(): WireStatisticsMode = mode

  fun entityStatistics(id: RdId): EntityStatisticsData = entities.computeIfAbsent(id) { EntityStatisticsData(it) }
}
