// Stand-in for the rd framework's IPropertyView: only the members this project calls.
package com.jetbrains.rd.util.reactive

interface IPropertyView<T> : ISource<T> {
  val value: T
  val change: ISource<T>
}
