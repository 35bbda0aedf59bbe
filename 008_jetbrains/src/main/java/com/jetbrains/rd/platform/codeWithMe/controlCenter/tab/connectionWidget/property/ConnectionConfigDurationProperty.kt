/*
 * Adds a unit beside the inherited text value. Both parts must match their defaults for isDefault,
 * and reset restores both. A change to either part reaches the handler as a whole entry.
 */
package com.jetbrains.rd.platform.codeWithMe.controlCenter.tab.connectionWidget.property

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property
import kotlin.time.DurationUnit

/** A duration setting: a number and its unit. */
class ConnectionConfigDurationProperty(name: String, defaultValue: String, private val defaultUnit: DurationUnit) :
  ConnectionConfigProperty<ConnectionConfigDurationEntry>(name, defaultValue) {
  val unit: IProperty<DurationUnit> = Property(defaultUnit)

  override val isDefault: Boolean get() = super.isDefault && unit.value == defaultUnit

  override fun reset() {
    super.reset()
    unit.set(defaultUnit)
  }

  override fun subscribeOnChange(lifetime: Lifetime, handler: (ConnectionConfigDurationEntry) -> Unit) {
    // Each callback pairs the changed part with the other part's current value. For example,
    // switching the unit of "5" from milliseconds to seconds gives the entry ("5", SECONDS).
    value.change.advise(lifetime) { handler(ConnectionConfigDurationEntry(it, unit.value)) }
    unit.change.advise(lifetime) { handler(ConnectionConfigDurationEntry(value.value, it)) }
  }
}
