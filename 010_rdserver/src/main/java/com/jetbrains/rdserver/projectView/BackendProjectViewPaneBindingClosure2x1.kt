package com.jetbrains.rdserver.projectView

import kotlinx.coroutines.CoroutineScope

internal class BackendProjectViewPaneBindingClosure2x1(
  private val binding: BackendProjectViewPaneBinding,
  private val id: Int
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(p1: CoroutineScope) {
    // nothing is expanded when the binding yields no value here
    if (BackendProjectViewPaneBinding.haltOnDisposal() == null) return
    binding.expandByIdSuspending(id)
  }
}
