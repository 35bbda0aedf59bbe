/*
 * Sealed interface for session outcomes, each carrying a textual description.
 */
package com.jetbrains.rd.platform.codeWithMe.join.session

sealed interface SessionOutcome {
  val description: String
}
