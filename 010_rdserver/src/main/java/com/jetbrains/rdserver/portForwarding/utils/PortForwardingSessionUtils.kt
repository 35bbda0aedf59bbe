package com.jetbrains.rdserver.portForwarding.utils

import com.jetbrains.codeWithMe.model.PortForwardingSuggestion
import com.jetbrains.rd.platform.codeWithMe.portForwarding.Suggestion
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** The port forwarding suggestions shown to clients, by id, for the actions the clients run on them. */
object PortForwardingSessionUtils {
  val sessionsMap: MutableMap<UUID, Suggestion> = ConcurrentHashMap()

  fun register(suggestion: PortForwardingSuggestion) {
    sessionsMap[suggestion.id] = SuggestionHolder(suggestion)
  }
}
