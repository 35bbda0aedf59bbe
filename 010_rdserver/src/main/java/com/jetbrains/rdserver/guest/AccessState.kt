package com.jetbrains.rdserver.guest

/** Whether the host lets a client in. */
enum class AccessState { ACCEPTED, REQUIRES_PASSWORD, DECLINED_LOCALLY, GUEST_LIMIT_REACHED }
