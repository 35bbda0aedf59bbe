// Stand-in for the IntelliJ Platform's ProgressReporter: counts the steps done of those announced.
package com.intellij.platform.util.progress

import java.util.concurrent.atomic.AtomicInteger

class ProgressReporter(val size: Int) {
  val done = AtomicInteger()

  suspend fun <T> itemStep(action: suspend () -> T): T = try { action() } finally { done.incrementAndGet() }
}
