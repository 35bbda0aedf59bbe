package com.jetbrains.rd.platform.codeWithMe.session

import com.jetbrains.rd.platform.codeWithMe.clientstate.Checkpoint
import com.jetbrains.rd.platform.codeWithMe.clientstate.ConnectingState

// The session's names for the client connection state and the state it starts in.
typealias ConnectionState = Checkpoint

typealias InitialConnectionState = ConnectingState
