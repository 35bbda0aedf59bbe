package com.jetbrains.thinclient.connection

import com.jetbrains.rd.ide.model.Solution
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

/** Keeps one solution entry in [registry] for as long as its scope runs. */
internal class SolutionEntryCoroutine(
  private val registry: SolutionRegistry,
  private val entry: Map.Entry<Int, Solution>
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    registry.register(entry.key, entry.value)
    try {
      awaitCancellation()
    }
    finally {
      registry.unregister(entry.key)
    }
  }
}
