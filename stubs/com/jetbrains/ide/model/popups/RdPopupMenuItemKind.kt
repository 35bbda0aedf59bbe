// Stand-in for the rd IDE model's RdPopupMenuItemKind: what an item of an intentions menu is.
package com.jetbrains.ide.model.popups

enum class RdPopupMenuItemKind { ErrorFix, InspectionFix, Intention, Gutter, Notification, Other }
