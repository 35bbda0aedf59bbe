package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.impl.SuspendingUpdateSession
import kotlinx.coroutines.coroutineScope

/** Several actions shown to a client as one group, under one id; its flat list is the children of the groups among them. */
class CompositeIdWrapperGroup(val id: String, val actions: List<AnAction>) : ActionGroup() {
  override fun getChildren(e: AnActionEvent?): Array<AnAction> = actions.toTypedArray()

  suspend fun getChildrenFlatList(session: SuspendingUpdateSession): List<AnAction> = coroutineScope {
    CompositeIdWrapperGroupGetChildrenFlatListClosure1x1(this@CompositeIdWrapperGroup, session)(this)
  }
}
