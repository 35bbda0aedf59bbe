package com.jetbrains.codeWithMe.model

// A session user as shown to the others: name and colour.
data class RdUserModel(val userId: RdUserId, val name: String, val colorBucket: Int)
