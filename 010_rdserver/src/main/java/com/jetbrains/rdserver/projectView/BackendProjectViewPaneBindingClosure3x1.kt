package com.jetbrains.rdserver.projectView

import kotlinx.coroutines.CoroutineScope

internal class BackendProjectViewPaneBindingClosure3x1(
  private val binding: BackendProjectViewPaneBinding,
  private val path: String
) : suspend (CoroutineScope) -> Int? {
  override suspend fun invoke(p1: CoroutineScope): Int? {
    // without a value from the binding the closure itself is handed back
    @Suppress("CAST_NEVER_SUCCEEDS")
    if (BackendProjectViewPaneBinding.haltOnDisposal() == null) return this as Int?
    return binding.expandByPathSuspending(path)
  }
}
