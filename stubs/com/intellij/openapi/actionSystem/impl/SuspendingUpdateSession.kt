// Stand-in for the IntelliJ Platform's SuspendingUpdateSession (one update of menus and toolbars): only the members this
// project calls. What the update computed (an action's presentation, a group's children) is cached under the action and a key.
package com.intellij.openapi.actionSystem.impl

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.Presentation

class SuspendingUpdateSession {
  private val caches = LinkedHashMap<Pair<AnAction, String>, Any>()

  suspend fun childrenSuspend(group: ActionGroup): List<AnAction> =
    synchronized(caches) { caches.getOrPut(group to "children") { group.getChildren(null).toList() } }.let {
      @Suppress("UNCHECKED_CAST")
      it as List<AnAction>
    }

  fun presentation(action: AnAction): Presentation =
    synchronized(caches) { caches.getOrPut(action to "presentation") { action.templatePresentation } as Presentation }

  /** Shows each cached value with its action and key. */
  fun visitCaches(visitor: (AnAction, String, Any) -> Unit) {
    synchronized(caches) { caches.entries.toList() }.forEach { (key, value) -> visitor(key.first, key.second, value) }
  }
}
