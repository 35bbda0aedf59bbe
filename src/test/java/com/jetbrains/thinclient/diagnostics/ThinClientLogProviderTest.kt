/*
 * Checks that asking for the host's log fingerprints when no host answers returns null only after
 * waiting. The call must take at least 10 seconds and finish within 20.
 */
package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.project.Project
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTimeoutPreemptively
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.time.Duration

class ThinClientLogProviderTest {
  @Test
  fun `the collected logs go without fingerprints the host has not delivered within 10 seconds`() {
    val start = System.nanoTime()
    assertTimeoutPreemptively(Duration.ofSeconds(20)) { assertNull(ThinClientLogProvider().getAdditionalLogFilesFingerprintsData(Project("logs"))) }
    // 10_000_000_000 nanoseconds is 10 seconds, measured from just before the call.
    assertTrue(System.nanoTime() - start >= 10_000_000_000)
  }
}
