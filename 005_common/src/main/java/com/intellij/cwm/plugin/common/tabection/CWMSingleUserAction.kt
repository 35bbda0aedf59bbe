/*
 * Editor-tab action that presents one participant from the tab's user list, picked by position. On
 * each update it fetches the list through the provider, sorts it with
 * CodeWithMeUsersGroup.userComparator, and uses the entry at index for the icon and the name with
 * the host mark. An empty list or an out-of-range index hides the action. actionPerformed does
 * nothing.
 */
package com.intellij.cwm.plugin.common.tabection

import com.intellij.cwm.plugin.common.control.icons.CircleFactories
import com.intellij.cwm.plugin.common.toolbar.CodeWithMeUsersGroup
import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.fileEditor.impl.tabActions.base.EditorTabBaseAction
import com.intellij.openapi.fileEditor.impl.tabActions.base.EditorTabDataProvider
import com.jetbrains.codeWithMe.model.RdUserModel

@SuppressWarnings("ActionIsNotRegistered")
class CWMSingleUserAction(val index: Int, provider: EditorTabDataProvider<RdUserModel>) :
  EditorTabBaseAction<RdUserModel>(provider) {

  override fun getActionUpdateThread(): ActionUpdateThread {
    return ActionUpdateThread.EDT
  }

  override fun actionPerformed(e: AnActionEvent) {
  }

  override fun update(e: AnActionEvent) {
    var result = false

    val users = getList(e)
    if (users.isNotEmpty()) {
      if (index < users.size) {
        // Sorting runs on every update, so index counts positions in comparator order, not
        // provider order; with two users, index 1 shows the second sorted user and index 2 hides
        // the action.
        val user = users.sortedWith(CodeWithMeUsersGroup.userComparator)[index]

        e.presentation.icon = CircleFactories.createUsersTabIcon(user)
        e.presentation.text = CodeWithMeUsersGroup.getName(user, displayHostMark = true)

        result = true
      }
    }

    e.presentation.isEnabledAndVisible = result

    super.update(e)
  }
}
