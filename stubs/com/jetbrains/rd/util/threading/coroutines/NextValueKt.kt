// Stand-in for the rd framework's nextValue: only the members this project calls.
package com.jetbrains.rd.util.threading.coroutines

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.ISource
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

// Suspends until the source shows a value meeting the condition (a property shows its current value first).
suspend fun <T> ISource<T>.nextValue(condition: (T) -> Boolean): T {
  val lifetime = LifetimeDefinition()
  try {
    return suspendCancellableCoroutine { continuation ->
      advise(lifetime) {
        if (condition(it) && continuation.isActive) {
          lifetime.terminate()
          continuation.resume(it)
        }
      }
    }
  }
  finally {
    lifetime.terminate()
  }
}
