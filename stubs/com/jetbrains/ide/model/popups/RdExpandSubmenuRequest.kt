// Stand-in for the rd IDE model's request to open an item's submenu: the item, and the submenu once made.
package com.jetbrains.ide.model.popups

import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property

class RdExpandSubmenuRequest(val expandedItem: Int) {
  val submenu: IProperty<RdPopupSubmenuModel?> = Property(null)
}
