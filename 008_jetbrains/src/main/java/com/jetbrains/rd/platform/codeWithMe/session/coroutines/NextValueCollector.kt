package com.jetbrains.rd.platform.codeWithMe.session.coroutines

import com.jetbrains.rd.platform.codeWithMe.session.ConnectionState
import com.jetbrains.rd.platform.codeWithMe.session.InitialConnectionState
import com.jetbrains.rd.util.threading.coroutines.nextValue

// Suspends until the connection reports a state other than the initial one.
internal suspend fun Node.awaitConnectionState() = connection.connected.nextValue(fun(state: ConnectionState): Boolean = state != InitialConnectionState)
