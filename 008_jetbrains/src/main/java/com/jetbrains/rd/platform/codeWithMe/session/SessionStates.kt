package com.jetbrains.rd.platform.codeWithMe.session

import com.jetbrains.rd.platform.codeWithMe.clientstate.ConnectedEvent

// The session's names for the client connection states.
typealias Connected = ConnectedEvent

typealias Disconnected = com.jetbrains.rd.platform.codeWithMe.clientstate.Disconnected
