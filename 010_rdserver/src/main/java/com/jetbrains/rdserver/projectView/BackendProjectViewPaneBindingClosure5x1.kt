/*
 * Captures an RdProjectViewNavigation so that a coroutine can later run the binding's suspending
 * navigation with it. The CoroutineScope argument goes unused and nothing is returned.
 */
package com.jetbrains.rdserver.projectView

import com.jetbrains.codeWithMe.model.RdProjectViewNavigation
import kotlinx.coroutines.CoroutineScope

internal class BackendProjectViewPaneBindingClosure5x1(
  private val binding: BackendProjectViewPaneBinding,
  private val navigation: RdProjectViewNavigation
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(p1: CoroutineScope) {
    // nothing is navigated when the binding yields no value here
    if (BackendProjectViewPaneBinding.haltOnDisposal() == null) return
    binding.navigateSuspending(navigation)
  }
}
