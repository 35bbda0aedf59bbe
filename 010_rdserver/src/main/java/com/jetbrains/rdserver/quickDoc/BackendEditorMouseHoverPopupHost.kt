/*
 * Produces the quick documentation a client shows when hovering over code or following a link in
 * it. Both entry points run their work inside a fresh `coroutineScope`, so each returns only after
 * its child coroutines finish. `computeQuickDocElementInfo` wraps a target's documentation HTML
 * for the client.
 */
package com.jetbrains.rdserver.quickDoc

import com.intellij.model.Pointer
import com.intellij.platform.backend.documentation.DocumentationTarget
import com.jetbrains.rd.ide.model.QuickDocElementInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** The quick documentation a client shows when hovering over code, and when following a link in it. */
class BackendEditorMouseHoverPopupHost {
  suspend fun getQuickDocSessionInfo(targetPointer: Pointer<out DocumentationTarget>): QuickDocElementInfo? = coroutineScope {
    BackendEditorMouseHoverPopupHostGetQuickDocSessionInfoClosure1x1(this@BackendEditorMouseHoverPopupHost, targetPointer)(this)
  }

  suspend fun followLink(targetPointer: Pointer<out DocumentationTarget>, url: String): QuickDocElementInfo? = coroutineScope {
    BackendEditorMouseHoverPopupHostGetQuickDocSessionClosure1x1x1x1(targetPointer, url, this@BackendEditorMouseHoverPopupHost)(this)
  }

  @Suppress("UnusedReceiverParameter")
  fun CoroutineScope.computeQuickDocElementInfo(targetPointer: Pointer<out DocumentationTarget>): QuickDocElementInfo? {
    // Null when the pointer no longer resolves or the target has no documentation.
    val html = targetPointer.dereference()?.computeDocumentation() ?: return null
    return QuickDocElementInfo(html)
  }
}
