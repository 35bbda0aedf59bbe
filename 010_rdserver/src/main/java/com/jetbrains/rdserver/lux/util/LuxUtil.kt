package com.jetbrains.rdserver.lux.util

import com.intellij.openapi.util.registry.Registry
import java.awt.GraphicsEnvironment

/** Without a display nothing is painted, so there are no flushes to watch. */
fun isHeadlessMode(): Boolean = GraphicsEnvironment.isHeadless()

/** Whether Lux windows are checked for flushes that stopped coming (registry key `lux.flush.check`). */
fun isFlushCheckEnabled(): Boolean = Registry.`is`("lux.flush.check")
