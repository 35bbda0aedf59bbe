package com.jetbrains.thinclient.find

import java.awt.Component
import javax.swing.JTable
import javax.swing.table.TableCellRenderer

/** Draws the client's Find in Files results: a usage as the host presented it. */
class ThinClientFindInProjectTableCellRenderer : TableCellRenderer {
  private val myUsageRenderer = ThinClientFindInProjectTableCellRendererMyUsageRendererClosure()

  override fun getTableCellRendererComponent(table: JTable, value: Any?, selected: Boolean, hasFocus: Boolean, row: Int, column: Int): Component =
    myUsageRenderer.getTableCellRendererComponent(table, value, selected, hasFocus, row, column)
}
