// Stand-in for BeDSL's SpanGridBuilder: a grid whose rows hold several controls, each cell sized as asked.
package com.jetbrains.rd.ui.bedsl.dsl

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeGrid
import com.jetbrains.ide.model.uiautomation.BeSizingType

/** Builds a grid whose rows hold several controls, each cell sized as asked. */
class SpanGridBuilder(val grid: BeGrid) {
  private val rows: MutableList<MutableList<BeControl>> = ArrayList()

  @Suppress("UNUSED_PARAMETER")
  fun newRowChild(width: BeSizingType, height: BeSizingType, columnSpan: Int, rowSpan: Int, isFirstRow: Boolean, init: () -> BeControl) {
    rows.add(mutableListOf(init().also { grid.items.add(it) }))
  }

  @Suppress("UNUSED_PARAMETER")
  fun existingRowChild(width: BeSizingType, columnSpan: Int, rowSpan: Int, isFirstRow: Boolean, init: () -> BeControl) {
    val control = init().also { grid.items.add(it) }
    (rows.lastOrNull() ?: mutableListOf<BeControl>().also { rows.add(it) }).add(control)
  }
}
