/*
 * Renders a find-in-project table cell as styled text built from the presentation chunks of a
 * thin-client usage.
 */
package com.jetbrains.thinclient.find

import com.intellij.find.impl.FindPopupItem
import com.intellij.ui.ColoredTableCellRenderer
import com.jetbrains.rd.platform.codeWithMe.util.toInstance
import javax.swing.JTable

class ThinClientFindInProjectTableCellRendererMyUsageRendererClosure internal constructor() : ColoredTableCellRenderer() {
  override fun customizeCellRenderer(table: JTable, value: Any?, selected: Boolean, hasFocus: Boolean, row: Int, column: Int) {
    // Accepts either a bare usage or a FindPopupItem wrapping one; any other value leaves the cell
    // without text.
    val usage = value as? ThinClientFindInProjectUsage ?: (value as? FindPopupItem)?.usage as? ThinClientFindInProjectUsage
    if (usage != null) {
      for (chunk in usage.model.presentation) {
        this.append(chunk.text, chunk.attributes.toInstance())
      }
    }
    border = null
  }
}
