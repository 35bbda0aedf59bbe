/*
 * Wraps a string path in a suspending function value that asks the binding to expand that path. It
 * returns the binding's Int? result, or null when the static check returns null.
 */
package com.jetbrains.rdserver.projectView

import kotlinx.coroutines.CoroutineScope

internal class BackendProjectViewPaneBindingClosure3x1(
  private val binding: BackendProjectViewPaneBinding,
  private val path: String
) : suspend (CoroutineScope) -> Int? {
  override suspend fun invoke(p1: CoroutineScope): Int? {
    // without a value from the binding nothing is expanded
    if (BackendProjectViewPaneBinding.haltOnDisposal() == null) return null
    return binding.expandByPathSuspending(path)
  }
}
