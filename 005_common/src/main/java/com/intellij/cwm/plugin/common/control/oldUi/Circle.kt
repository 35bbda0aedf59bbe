package com.intellij.cwm.plugin.common.control.oldUi

import com.intellij.cwm.plugin.common.control.icons.CircleFactories
import com.jetbrains.codeWithMe.model.RdUserModel
import java.awt.GraphicsEnvironment
import javax.swing.JLabel

// One user's circle in the old UI's circles pane.
internal class Circle(val user: RdUserModel) : JLabel(CircleFactories.createUsersTabIcon(user)) {
  companion object {
    /** Circles can be drawn only where there is a screen. */
    fun isReady(): Boolean = !GraphicsEnvironment.isHeadless()
  }
}
