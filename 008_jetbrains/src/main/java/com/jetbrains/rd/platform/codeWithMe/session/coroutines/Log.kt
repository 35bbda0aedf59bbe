package com.jetbrains.rd.platform.codeWithMe.session.coroutines

import com.intellij.openapi.diagnostic.Logger

object Log {
    // Logger for the connection watchdog
    val LOG: Logger = Logger.getInstance(ConnectionWatchdog::class.java)
}
