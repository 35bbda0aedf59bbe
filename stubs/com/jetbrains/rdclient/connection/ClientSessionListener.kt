// Stand-in for the rd thin client's ClientSessionListener topic: only the members this project calls.
package com.jetbrains.rdclient.connection

import com.intellij.openapi.client.ClientAppSession
import com.intellij.util.messages.Topic
import com.jetbrains.rd.util.lifetime.Lifetime

interface ClientSessionListener {
  fun appSessionInitialized(lifetime: Lifetime, session: ClientAppSession)

  companion object {
    val TOPIC: Topic<ClientSessionListener> = Topic("ClientSessionListener", ClientSessionListener::class.java)
  }
}
