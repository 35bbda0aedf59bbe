package com.intellij.cwm.plugin.common.users

import com.intellij.codeWithMe.ClientId
import com.jetbrains.codeWithMe.model.RdUserModel

// The client id of the host's own IDE.
const val HOST_CLIENT_ID = "host"

// The host's user owns the session.
val RdUserModel.isHost: Boolean
  @JvmName("userIsHost") get() = userId.clientIdValue == HOST_CLIENT_ID

val RdUserModel.isOwner: Boolean get() = isHost

// The user of this IDE.
val RdUserModel.isMe: Boolean
  @JvmName("userIsMe") get() = userId.clientIdValue == ClientId.localId.value

fun isHost(user: RdUserModel): Boolean = user.isHost

fun isMe(user: RdUserModel): Boolean = user.isMe

// The host's user among the session's users, if it is one of them.
fun getHost(userManager: UserManager): RdUserModel? = userManager.users.firstOrNull { it.isHost }
