// Stand-in for the rd framework's default error logger: only the members this project calls. Writes to java.util.logging.
package com.jetbrains.rd.util

import java.util.logging.Level

object RdDefaultErrorLoggerHolder {
  val defaultErrorLogger: Logger = object : Logger {
    override fun log(message: String?, throwable: Throwable?) =
      java.util.logging.Logger.getLogger("rd").log(Level.SEVERE, message, throwable)
  }
}
