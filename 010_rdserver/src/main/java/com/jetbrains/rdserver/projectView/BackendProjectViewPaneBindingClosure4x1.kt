/*
 * Captures an RdFileId and, when invoked in a coroutine, passes it to the binding's suspending
 * expand-by-id call, returning that call's Int? result. The CoroutineScope argument is not used.
 */
package com.jetbrains.rdserver.projectView

import com.jetbrains.rd.ide.model.RdFileId
import kotlinx.coroutines.CoroutineScope

internal class BackendProjectViewPaneBindingClosure4x1(
  private val binding: BackendProjectViewPaneBinding,
  private val path: RdFileId
) : suspend (CoroutineScope) -> Int? {
  override suspend fun invoke(p1: CoroutineScope): Int? {
    // without a value from the binding nothing is expanded
    if (BackendProjectViewPaneBinding.haltOnDisposal() == null) return null
    return binding.expandByIdSuspending(path)
  }
}
