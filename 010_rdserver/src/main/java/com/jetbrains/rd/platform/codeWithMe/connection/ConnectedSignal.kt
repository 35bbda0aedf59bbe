package com.jetbrains.rd.platform.codeWithMe.connection

/** The wire is connected. */
object ConnectedSignal : WireSignal
