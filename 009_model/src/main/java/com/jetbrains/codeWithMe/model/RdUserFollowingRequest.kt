package com.jetbrains.codeWithMe.model

// A request to the user to follow the sender; forced requests skip asking.
data class RdUserFollowingRequest(val userId: RdUserId, val force: Boolean)
