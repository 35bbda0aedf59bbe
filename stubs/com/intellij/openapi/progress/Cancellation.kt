// Stand-in for the IntelliJ Platform's Cancellation: runs an action that is not to be cancelled (nothing cancels it here).
package com.intellij.openapi.progress

object Cancellation {
  fun <T> executeInNonCancelableSection(action: () -> T): T = action()
}
