// Stand-in for the rd IDE model's RdPopupMenuItemPriority: where an item goes among the others.
package com.jetbrains.ide.model.popups

enum class RdPopupMenuItemPriority { TOP, HIGH, NORMAL, LOW, BOTTOM }
