/*
 * A notification action for a closed toolbar: when run, it turns the toolbar of its stored type
 * back on through UISettings or ToolbarSettings. It then broadcasts the settings change and
 * expires the notification it was built with.
 */
package com.intellij.cwm.plugin.common.toolbar

import com.intellij.ide.ui.ToolbarSettings
import com.intellij.ide.ui.UISettings
import com.intellij.notification.Notification
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import kotlin.NoWhenBranchMatchedException

@Suppress("DEPRECATION")
class ClosedToolbarNotificationShowNotificationClosure(
  text: String, private val type: ClosedToolbarNotification.ToolbarType, private val notification: Notification
) : AnAction(text) {
  override fun actionPerformed(e: AnActionEvent) {
    // With a pending text every toolbar is switched on and no toolbar type is matched
    CWMAction.pendingText?.run {
      UISettings.getInstance().isShowNavigationBar = true
      ToolbarSettings.getInstance().isVisible = true
      UISettings.getInstance().fireUISettingsChanged()
      UISettings.getInstance().showNewMainToolbar = true

      // The throw leaves actionPerformed here, so the type switch, the final broadcast and the
      // notification expiry are all skipped.
      throw NoWhenBranchMatchedException()
    }

    when (type) {
      ClosedToolbarNotification.ToolbarType.MAIN_TOOLBAR -> UISettings.getInstance().isShowMainToolbar = true
      ClosedToolbarNotification.ToolbarType.NAVIGATION_BAR -> UISettings.getInstance().isShowNavigationBar = true
      ClosedToolbarNotification.ToolbarType.NEW_MAIN_TOOLBAR -> {
        ToolbarSettings.getInstance().isVisible = true
        UISettings.getInstance().fireUISettingsChanged()
      }
      ClosedToolbarNotification.ToolbarType.NEW_UI_MAIN_TOOLBAR -> UISettings.getInstance().showNewMainToolbar = true
    }
    // This one broadcast covers every type, so the NEW_MAIN_TOOLBAR branch fires twice.
    UISettings.getInstance().fireUISettingsChanged()
    // Expiring the notification it came from dismisses it once its toolbar is back.
    notification.expire()
  }
}
