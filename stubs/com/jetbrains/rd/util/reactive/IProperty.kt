// Stand-in for the rd framework's IProperty: only the members this project calls.
package com.jetbrains.rd.util.reactive

interface IProperty<T> : IPropertyView<T> {
  override var value: T

  fun set(newValue: T)
}
