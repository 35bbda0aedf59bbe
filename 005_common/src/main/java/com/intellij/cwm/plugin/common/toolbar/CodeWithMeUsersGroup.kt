package com.intellij.cwm.plugin.common.toolbar

import com.intellij.cwm.plugin.common.users.isHost
import com.intellij.cwm.plugin.common.users.isMe
import com.jetbrains.codeWithMe.model.RdUserModel

// How the session's users are named and ordered in the users' menus, tabs and hints.
object CodeWithMeUsersGroup {
  // The host first, then this IDE's user, then the others by name.
  val userComparator: Comparator<RdUserModel> =
    compareByDescending<RdUserModel> { it.isHost }.thenByDescending { it.isMe }.thenBy { it.name }

  fun getName(user: RdUserModel, displayHostMark: Boolean = false): String =
    if (displayHostMark && user.isHost) "${user.name} (host)" else user.name

  // [text] added to the user's name, e.g. "(you)".
  fun getAdditionText(user: RdUserModel, text: String): String = if (text.isEmpty()) "" else "($text)"

  fun getNameWithInfo(user: RdUserModel, additionText: String, displayHostMark: Boolean): String =
    listOf(getName(user, displayHostMark), additionText).filter { it.isNotEmpty() }.joinToString(" ")
}
