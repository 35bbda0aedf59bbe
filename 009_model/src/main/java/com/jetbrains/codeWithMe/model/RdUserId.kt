package com.jetbrains.codeWithMe.model

// A session user, identified by the client id of the IDE they use.
data class RdUserId(val clientIdValue: String)
