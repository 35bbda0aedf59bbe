package com.jetbrains.rdserver.session

/** Who asks to connect: the client's name and the token of the invitation it came with. */
data class ClientInfo(val clientId: String, val token: String)
