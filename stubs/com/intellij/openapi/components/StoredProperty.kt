// Stand-in for the IntelliJ Platform's StoredProperty: a setting of a BaseState, with its name and default value.
package com.intellij.openapi.components

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StoredProperty<T>(val name: String, private val defaultValue: T, private var value: T) : ReadWriteProperty<BaseState, T> {
  override fun getValue(thisRef: BaseState, property: KProperty<*>): T = value

  override fun setValue(thisRef: BaseState, property: KProperty<*>, value: T) {
    this.value = value
  }

  fun isEqualToDefault(): Boolean = value == defaultValue
}
