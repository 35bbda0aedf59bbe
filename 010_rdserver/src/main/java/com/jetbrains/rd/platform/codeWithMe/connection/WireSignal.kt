package com.jetbrains.rd.platform.codeWithMe.connection

/** What a connection wire says of its state. */
interface WireSignal
