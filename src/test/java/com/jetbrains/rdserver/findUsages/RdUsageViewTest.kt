/*
 * Checks that RdUsageView sends each addUsages call to its RdUsageSession as one batch of
 * RdUsageBase entries. Usages are numbered from 0 across batches, and the original Usage objects
 * stay reachable by that number. clear empties both the view and the session.
 */
package com.jetbrains.rdserver.findUsages

import com.intellij.usages.Usage
import com.intellij.usages.UsagePresentation
import com.jetbrains.rd.ide.model.RdUsageBase
import com.jetbrains.rd.ide.model.RdUsageSession
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class RdUsageViewTest {
  private fun usage(text: String) = object : Usage {
    override fun getPresentation() = UsagePresentation { text }
  }

  @Test
  fun `usages found on the host reach the client in batches, each known again by its index, until cleared`() = runBlocking {
    val guestSession = RdUsageSession()
    val view = RdUsageView(guestSession)
    val call = usage("main.kt:3 greet()")
    view.addUsages(listOf(usage("main.kt:1 fun greet()"), call))
    view.addUsages(listOf(usage("test.kt:9 greet()")))

    // Indices continue across batches: the second call's only usage gets index 2, after indices 0
    // and 1.
    assertEquals(listOf(listOf(RdUsageBase(0, "main.kt:1 fun greet()"), RdUsageBase(1, "main.kt:3 greet()")), listOf(RdUsageBase(2, "test.kt:9 greet()"))),
                 guestSession.usages.items.toList())
    // The view keeps the same Usage object, not an equal one, under index 1.
    assertSame(call, view.usages[1])

    view.clear()
    assertEquals(0, guestSession.usages.items.size + view.usages.size)
  }
}
