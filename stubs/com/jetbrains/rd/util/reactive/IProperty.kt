// Stand-in for the rd framework's IProperty: only the members this project calls.
package com.jetbrains.rd.util.reactive

interface IProperty<T> : ISource<T> {
  var value: T
  val change: ISource<T>

  fun set(newValue: T)
}
