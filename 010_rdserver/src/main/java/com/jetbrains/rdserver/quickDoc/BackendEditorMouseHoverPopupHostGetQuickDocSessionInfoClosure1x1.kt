/*
 * Wraps a target pointer and host as a suspend function that computes quick-doc info for that
 * target in the given coroutine scope, delegating to the host's computeQuickDocElementInfo
 * extension.
 */
package com.jetbrains.rdserver.quickDoc

import com.intellij.model.Pointer
import com.intellij.platform.backend.documentation.DocumentationTarget
import com.jetbrains.rd.ide.model.QuickDocElementInfo
import kotlinx.coroutines.CoroutineScope

internal class BackendEditorMouseHoverPopupHostGetQuickDocSessionInfoClosure1x1(
  private val host: BackendEditorMouseHoverPopupHost,
  private val targetPointer: Pointer<out DocumentationTarget>,
) : suspend (CoroutineScope) -> QuickDocElementInfo? {
  override suspend fun invoke(scope: CoroutineScope): QuickDocElementInfo? {
    return with(host) {
      scope.computeQuickDocElementInfo(targetPointer)
    }
  }
}
