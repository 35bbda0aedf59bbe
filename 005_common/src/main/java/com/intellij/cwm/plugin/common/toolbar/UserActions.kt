/*
 * Builds the menu actions offered for a session user. Each action is an anonymous AnAction whose
 * text names the user and whose click runs one or two UserManager calls. Full sync is reachable
 * both as an action and as a direct extension call.
 */
package com.intellij.cwm.plugin.common.toolbar

import com.intellij.cwm.plugin.common.users.UserManager
import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DefaultActionGroup
import com.jetbrains.codeWithMe.model.RdUserModel

/**
 * The text is fixed when the action is built, so a user renamed later keeps the old name in an
 * existing action.
 */
private fun userAction(text: String, perform: () -> Unit): AnAction = object : AnAction(text) {
  override fun actionPerformed(e: AnActionEvent) = perform()
}

fun createJumpToAction(userManager: UserManager, user: RdUserModel): AnAction =
  userAction("Jump to ${user.name}") { userManager.jumpTo(user) }

fun createFollowAction(userManager: UserManager, user: RdUserModel): AnAction =
  userAction("Follow ${user.name}") { userManager.startFollowing(user) }

/**
 * The user only names the action; stopFollowingOrSync takes no user, so it ends whatever following
 * or sync is active.
 */
fun createStopFollowingAction(userManager: UserManager, user: RdUserModel): AnAction =
  userAction("Stop following ${user.name}") { userManager.stopFollowingOrSync() }

// Full sync: each follows the other.
fun createFullSyncAction(userManager: UserManager, user: RdUserModel): AnAction =
  userAction("Full sync with ${user.name}") {
    // Start following the user first, then ask them to follow back, passing true to
    // requestFollowing.
    userManager.startFollowing(user)
    userManager.requestFollowing(user, true)
  }

/**
 * Puts the user's actions from createUserActions into a plain group, for use as a submenu.
 */
fun UserManager.createActionGroup(user: RdUserModel): ActionGroup = DefaultActionGroup(createUserActions(user))

// Full sync: each follows the other.
fun UserManager.startFullSync(user: RdUserModel) {
  // The same two steps as createFullSyncAction, for callers that need no action.
  startFollowing(user)
  requestFollowing(user, true)
}
