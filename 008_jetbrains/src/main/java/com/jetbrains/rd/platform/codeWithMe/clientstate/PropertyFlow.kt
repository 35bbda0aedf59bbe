/*
 * Turns an rd property into a flow of its values, subscribing for as long as the collection lasts.
 */
package com.jetbrains.rd.platform.codeWithMe.clientstate

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.IProperty
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// The property's current value and each later one, as a flow.
class PropertyFlow<T>(private val property: IProperty<T>) : Flow<T> {
  override suspend fun collect(collector: FlowCollector<T>) {
    // Unbounded, so trySend from the property callback never fails or waits.
    val values = Channel<T>(Channel.UNLIMITED)
    val lifetime = LifetimeDefinition()
    try {
      // Values queue here until the collector takes them; the channel is never closed, so
      // collection ends only by cancellation or by an exception from the collector.
      property.advise(lifetime) { values.trySend(it) }
      for (value in values) collector.emit(value)
    }
    finally {
      // Unsubscribes from the property however the collection ends.
      lifetime.terminate()
    }
  }
}
