package com.intellij.cwm.plugin.statistics

import java.util.concurrent.atomic.AtomicInteger

// Counts a project's connected guests for the statistics.
class CwmSessionStatisticsManager {
  private val guests = AtomicInteger()

  fun guestConnected() {
    guests.incrementAndGet()
  }

  fun guestDisconnected() {
    guests.decrementAndGet()
  }

  fun getCurrentGuestsCount(): Int = guests.get()
}
