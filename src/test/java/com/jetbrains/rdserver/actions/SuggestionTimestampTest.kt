/*
 * Checks that a SuggestionTimestamp built from the id of a registered port-forwarding suggestion
 * resolves under the SUGGESTION data key to a Suggestion with the registered port. For an id that
 * was never registered it resolves to null.
 */
package com.jetbrains.rdserver.actions

import com.jetbrains.codeWithMe.model.PortForwardingSuggestion
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingDataKeys
import com.jetbrains.rd.platform.codeWithMe.portForwarding.Suggestion
import com.jetbrains.rdserver.actions.timestamps.SuggestionTimestamp
import com.jetbrains.rdserver.portForwarding.utils.PortForwardingSessionUtils
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import java.util.UUID

class SuggestionTimestampTest {
  @Test
  fun `an action a client runs on a suggestion gets the suggested port as its data on the host`() {
    val id = UUID.randomUUID()
    // The suggestion is registered before getData is called, because the timestamp finds it again
    // only through this id.
    PortForwardingSessionUtils.register(PortForwardingSuggestion(id, 5173))
    val timestamp = SuggestionTimestamp(id)
    assertEquals(PortForwardingDataKeys.SUGGESTION.name, timestamp.key.name)
    assertEquals(5173, (timestamp.getData() as Suggestion).suggestedHostPort)
    assertNull(SuggestionTimestamp(UUID.randomUUID()).getData())
  }
}
