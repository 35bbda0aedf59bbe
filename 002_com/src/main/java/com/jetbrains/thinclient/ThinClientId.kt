package com.jetbrains.thinclient

import com.intellij.codeWithMe.ClientId
import java.util.UUID

// The id this thin client presents to the host, and the id of the app session bound to its protocol.
object ThinClientId {
  val instance: ClientId = ClientId("Guest-" + UUID.randomUUID())
  val fakeProtocolId: ClientId = ClientId(instance.value + "-protocol")
}
