package com.intellij.cwm.plugin.common.control.oldUi

import com.intellij.cwm.plugin.common.users.UserManager
import com.intellij.openapi.rd.util.launchOnUi
import com.jetbrains.rd.util.lifetime.Lifetime
import javax.swing.BoxLayout
import javax.swing.JPanel

// The old UI's row of user circles, one for each user in the session, with separators between them.
class CWMCirclesPane : JPanel() {
  init {
    layout = BoxLayout(this, BoxLayout.X_AXIS)
  }

  fun show(userManager: UserManager, lifetime: Lifetime) {
    lifetime.launchOnUi(action = CWMCirclesPaneShowClosure2x1x1(this, userManager, lifetime))
  }

  fun update(userManager: UserManager, lifetime: Lifetime) {
    if (!lifetime.isAlive) return
    removeAll()
    for ((index, user) in userManager.users.withIndex()) {
      if (index > 0) add(CWMCirclesPaneSeparatorClosure())
      add(Circle(user))
    }
    revalidate()
    repaint()
  }
}
