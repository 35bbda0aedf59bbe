package com.jetbrains.rdserver.guest

import com.jetbrains.rd.platform.codeWithMe.connection.WireSignal

/** The wire is still being set up: not a reason to drop the client. */
object SignalKind : WireSignal
