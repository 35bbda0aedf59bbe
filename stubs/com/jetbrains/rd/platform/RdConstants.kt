// Stand-in for the rd platform's RdConstants: only the members this project calls.
package com.jetbrains.rd.platform

object RdConstants {
  // Control and line/paragraph-separator characters, kept out of user names.
  val notAllowedNameCharactersRegex = Regex("[\\p{Cntrl}\\u2028\\u2029]")
}
