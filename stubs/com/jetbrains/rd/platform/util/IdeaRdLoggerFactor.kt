// Stand-in for the IntelliJ Platform's IdeaRdLoggerFactor: rd's loggers as the IDE's Logger.
package com.jetbrains.rd.platform.util

import com.jetbrains.rd.util.ILoggerFactory

object IdeaRdLoggerFactor : ILoggerFactory
