package com.intellij.cwm.plugin.common.toolbar

import com.intellij.cwm.plugin.common.users.UserManager
import com.intellij.cwm.plugin.common.users.isHost
import com.intellij.openapi.actionSystem.AnActionEvent
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.rd.util.reactive.IViewableList

object DefaultUserManager {
  fun getUserManager(e: AnActionEvent): UserManager? = e.project?.let(UserManager::getInstance)

  // Whom to follow when no one is named: the user followed last, else the host, else the first user.
  fun getDefaultFollowee(users: IViewableList<RdUserModel>, userManager: UserManager): RdUserModel {
    if (userManager.hasRecentLead(users)) {
      val recent = userManager.recentLead.value?.userId
      users.firstOrNull { it.userId == recent }?.let { return it }
    }
    return users.firstOrNull { it.isHost } ?: users.first()
  }
}
