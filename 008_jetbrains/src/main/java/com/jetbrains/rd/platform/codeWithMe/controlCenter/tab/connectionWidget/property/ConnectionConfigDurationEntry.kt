package com.jetbrains.rd.platform.codeWithMe.controlCenter.tab.connectionWidget.property

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** A duration as typed in the widget: the number's text and its unit. */
data class ConnectionConfigDurationEntry(val value: String, val unit: DurationUnit) {
  /** The duration, or null while the text is not a number. */
  fun toKotlinDurationOrNull(): Duration? = value.toLongOrNull()?.toDuration(unit)
}
