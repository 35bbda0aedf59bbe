package com.jetbrains.rd.platform.codeWithMe.session.coroutines

import com.intellij.openapi.diagnostic.Logger

object DiagnosticLog {
    // Logger for the diagnostics node
    val LOG: Logger = Logger.getInstance(DiagnosticsNode::class.java)
}
