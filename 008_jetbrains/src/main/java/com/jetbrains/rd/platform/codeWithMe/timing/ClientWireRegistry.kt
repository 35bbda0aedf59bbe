package com.jetbrains.rd.platform.codeWithMe.timing

import com.intellij.codeWithMe.ClientId
import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.ConcurrentHashMap
import java.time.format.DateTimeFormatter
import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

internal val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss.SSS")

// The client wires kept while [lifetime] lives; [duration] is the span they are watched with.
class ClientWireRegistry(val lifetime: Lifetime, val duration: Duration) {
  private val entries = ConcurrentHashMap<ClientId, ClientWireEntry>()

  fun find(clientId: ClientId): ClientWireEntry? = entries[clientId]

  fun getAllEntries(): List<ClientWireEntry> = entries.values.toList()

  /** The heartbeat of the client's wire, if it has one. */
  fun findSession(clientId: ClientId): ClientWireEntry.Heart? = find(clientId)?.connection?.wire?.heart

  // Waits for [lifetime] to end, at most [duration]; true when it ended in time.
  suspend fun scheduleTimeouts(lifetime: Lifetime, duration: Duration): Boolean =
    withTimeoutOrNull(duration) { while (lifetime.isAlive) delay(10); true } ?: false.also { logger.info("wire still alive after $duration") }

  // Looks at [lifetime] every [duration] until it ends.
  suspend fun scheduleExpiry(lifetime: Lifetime, duration: Duration) {
    while (lifetime.isAlive) delay(duration)
  }
}
