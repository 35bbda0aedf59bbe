// Stand-in for BeDSL's VerticalGridBuilder: a grid of rows, one control each.
package com.jetbrains.rd.ui.bedsl.dsl

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeGrid

/** Builds a grid of rows, one control each. */
class VerticalGridBuilder(val grid: BeGrid) {
  fun row(init: () -> BeControl) {
    grid.items.add(init())
  }
}
