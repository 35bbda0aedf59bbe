package com.jetbrains.rd.platform.codeWithMe.channel

import kotlinx.coroutines.flow.FlowCollector

class FilterCollector<T>
constructor(
  private val collector: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
  // Forwards only false values, or only true values when the build flag is set.
  override suspend fun emit(value: Boolean) {
    if (when (BuildInfo.flag) {
        0    -> !value
        else -> value
      }) collector.emit(value)
  }
}
