package com.jetbrains.rd.platform.codeWithMe.statistics.wire

/** How a wire gathers its statistics: not at all, in total, or per protocol entity. */
enum class WireStatisticsMode { Disabled, Total, PerEntity }
