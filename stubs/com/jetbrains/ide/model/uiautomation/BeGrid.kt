// Stand-in for the rd UI model's BeGrid: a row of controls (only the members this project calls).
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.ViewableList

class BeGrid : BeControl() {
  val items: ViewableList<BeControl> = ViewableList()
}
