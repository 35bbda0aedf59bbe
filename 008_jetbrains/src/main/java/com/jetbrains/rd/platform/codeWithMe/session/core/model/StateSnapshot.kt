package com.jetbrains.rd.platform.codeWithMe.session.core.model

// The moment a diagnostics node last saw its connection alive.
class StateSnapshot(val timeNanos: Long)
