// Stand-in for the rd framework's Logger: only the members this project calls.
package com.jetbrains.rd.util

interface Logger {
  fun log(message: String?, throwable: Throwable?)
}
