// Stand-in for the IntelliJ Platform's telemetry span(): runs the block (no tracer here).
package com.intellij.platform.diagnostic.telemetry.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun <T> span(name: String, block: suspend CoroutineScope.() -> T): T = coroutineScope(block)
