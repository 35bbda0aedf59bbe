package com.jetbrains.rd.platform.codeWithMe.connection

/** The host's answer to a client asking to connect. */
enum class ConnectionResult { ACCEPTED, DECLINED, USER_DECLINED, GUEST_LIMIT_REACHED, PASSWORD_REQUIRED }
