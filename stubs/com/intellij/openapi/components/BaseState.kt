// Stand-in for the IntelliJ Platform's BaseState: settings kept as stored properties, each knowing its default.
package com.intellij.openapi.components

import kotlin.properties.PropertyDelegateProvider

abstract class BaseState {
  private val properties = ArrayList<StoredProperty<*>>()

  @Suppress("FunctionName")
  fun __getProperties(): List<StoredProperty<*>> = properties

  /** A stored property starting at [initial]; [defaultValue] is what it is compared with. */
  protected fun <T> property(defaultValue: T, initial: T = defaultValue): PropertyDelegateProvider<BaseState, StoredProperty<T>> =
    PropertyDelegateProvider { _, property -> StoredProperty(property.name, defaultValue, initial).also { properties.add(it) } }
}
