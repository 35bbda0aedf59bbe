// Stand-in for the IntelliJ Platform's IdeaRdLoggerFactor: rd's loggers as the IDE's Logger.
package com.jetbrains.rd.platform.util

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.util.ILoggerFactory

object IdeaRdLoggerFactor : ILoggerFactory {
  override fun getLogger(category: String): Any = Logger.getInstance(Class.forName(category))
}
