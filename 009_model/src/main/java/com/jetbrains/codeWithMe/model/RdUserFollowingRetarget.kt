package com.jetbrains.codeWithMe.model

// Following moved from one user to another.
data class RdUserFollowingRetarget(val fromUser: RdUserModel, val toUser: RdUserModel)
