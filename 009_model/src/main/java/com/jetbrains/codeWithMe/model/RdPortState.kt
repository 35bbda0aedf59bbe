package com.jetbrains.codeWithMe.model

// The state of a forwarded port's listening socket, the address it is bound to and the error that stopped it, if any.
data class RdPortState(val socketState: SocketState, val socketAddress: RdSocketAddress?, val error: String?)
