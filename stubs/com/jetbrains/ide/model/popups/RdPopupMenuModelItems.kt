// Stand-in for the rd IDE model's RdPopupMenuModelItems: a menu's items, the selected one and the first one shown.
package com.jetbrains.ide.model.popups

data class RdPopupMenuModelItems(val items: List<RdPopupMenuModelItem>, val selectedIndex: Int, val firstVisibleIndex: Int)
