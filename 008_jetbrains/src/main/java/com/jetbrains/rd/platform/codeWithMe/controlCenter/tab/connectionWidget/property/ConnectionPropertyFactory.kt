package com.jetbrains.rd.platform.codeWithMe.controlCenter.tab.connectionWidget.property

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlin.time.Duration
import kotlin.time.DurationUnit

/** Makes the widget's settings, each telling its handler of every change while the lifetime lasts. */
object ConnectionPropertyFactory {
  /** A duration setting under the name, empty by default. */
  fun createDurationProperty(lifetime: Lifetime, name: String, unit: DurationUnit,
                             onChange: (ConnectionConfigDurationEntry) -> Unit): ConnectionConfigDurationProperty =
    ConnectionConfigDurationProperty(name, "", unit).also { it.subscribeOnChange(lifetime, onChange) }

  /** A duration setting starting at (and reset to) the current value, in milliseconds. */
  fun createDurationProperty(lifetime: Lifetime, current: Duration,
                             onChange: (ConnectionConfigDurationEntry) -> Unit): ConnectionConfigDurationProperty =
    ConnectionConfigDurationProperty("", current.inWholeMilliseconds.toString(), DurationUnit.MILLISECONDS)
      .also { it.subscribeOnChange(lifetime, onChange) }
}
