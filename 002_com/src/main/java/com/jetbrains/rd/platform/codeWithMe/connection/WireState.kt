package com.jetbrains.rd.platform.codeWithMe.connection

// Where a client's wire to the host stands: not yet answered, connected, or why it is not.
sealed interface WireState

object WireInitial : WireState

object WireConnected : WireState

object WireFailed : WireState

class WireRejected(val reason: String) : WireState

class WireError(val error: Throwable) : WireState
