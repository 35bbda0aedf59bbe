// Stand-in for the IntelliJ Platform's SuspendingUpdateSession (one update of menus and toolbars): only the members this project calls.
package com.intellij.openapi.actionSystem.impl

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnAction

class SuspendingUpdateSession {
  suspend fun childrenSuspend(group: ActionGroup): List<AnAction> = group.getChildren(null).toList()
}
