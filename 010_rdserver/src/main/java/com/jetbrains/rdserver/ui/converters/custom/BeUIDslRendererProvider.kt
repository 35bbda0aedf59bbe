/*
 * Picks the list cell renderer for a UI DSL list row: when running under the local client id it
 * returns a BeUIDslListRowRenderer, otherwise the default provider's renderer.
 */
package com.jetbrains.rdserver.ui.converters.custom

import com.intellij.codeWithMe.ClientId
import com.intellij.ui.dsl.listCellRenderer.LcrRow
import com.intellij.ui.dsl.listCellRenderer.impl.DefaultUiDslRendererProvider
import javax.swing.ListCellRenderer

internal class BeUIDslRendererProvider : DefaultUiDslRendererProvider() {

  override fun <T> getLcrRenderer(renderContent: LcrRow<T>.() -> Unit): ListCellRenderer<T> {
    // The check runs on each call, so the choice follows the client id current when getLcrRenderer
    // is called, not when this provider was created.
    return if (isApplicable()) {
      BeUIDslListRowRenderer(renderContent)
    } else {
      super.getLcrRenderer(renderContent)
    }
  }

  private fun isApplicable() = ClientId.isCurrentlyUnderLocalId
}
