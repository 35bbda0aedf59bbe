package com.jetbrains.codeWithMe.lobby

// Who is on the other end of a wire, as the lobby server signed them in: their name and their account's subject.
data class UserInfo(val name: String, val subject: String?)
