package com.jetbrains.rd.platform.codeWithMe.controlCenter.tab.connectionWidget.state

import kotlin.time.DurationUnit

/** A duration setting as kept between sessions. */
data class ConnectionConfigDurationStateProperty(var value: Long = 0, var unit: DurationUnit = DurationUnit.MILLISECONDS)
