package com.jetbrains.rd.platform.codeWithMe.controlCenter.tab.connectionWidget.property

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property

/** A connection setting edited in the widget: its name and its value's text, and the value it goes back to on reset. */
abstract class ConnectionConfigProperty<T : Any>(val name: String, private val defaultValue: String) {
  val value: IProperty<String> = Property(defaultValue)

  open val isDefault: Boolean get() = value.value == defaultValue

  open fun reset() {
    value.set(defaultValue)
  }

  /** The handler hears of each change of the setting, for the lifetime. */
  abstract fun subscribeOnChange(lifetime: Lifetime, handler: (T) -> Unit)
}
