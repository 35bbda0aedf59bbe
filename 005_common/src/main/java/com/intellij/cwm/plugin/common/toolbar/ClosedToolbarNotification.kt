package com.intellij.cwm.plugin.common.toolbar

// Tells the user that the toolbar holding the Code With Me widget is hidden, and offers to show it again.
object ClosedToolbarNotification {
  enum class ToolbarType { MAIN_TOOLBAR, NAVIGATION_BAR, NEW_MAIN_TOOLBAR, NEW_UI_MAIN_TOOLBAR }
}
