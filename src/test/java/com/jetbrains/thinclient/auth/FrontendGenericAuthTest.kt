/*
 * Announces a new frontend app session on the ClientSessionListener topic, then plays the host by
 * calling getAuthData over that session's protocol. A listener must have bound a handler to the
 * call when the session was announced, or the request gets no answer. The expected response holds
 * null data.
 */
package com.jetbrains.thinclient.auth

import com.intellij.codeWithMe.ClientId
import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.AuthModelRequest
import com.jetbrains.rd.ide.model.AuthModelResponse
import com.jetbrains.rd.ide.model.genericAuthModel
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdclient.client.FrontendAppSession
import com.jetbrains.rdclient.connection.ClientSessionListener
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class FrontendGenericAuthTest {
  // As ThinClientConnector announces a new session; no sign-in provider is signed in here, so the answer carries no data.
  @Test
  fun `once the session is up, the host's request for auth data is answered from the client's providers`() = runBlocking {
    IdeaPluginDescriptor.load()
    val application = ApplicationManager.getApplication()
    val protocol = Protocol()
    // syncPublisher delivers to subscribers on this thread, so the handler is bound before the
    // request below is sent.
    application.messageBus.syncPublisher(ClientSessionListener.TOPIC)
      .appSessionInitialized(LifetimeDefinition(), FrontendAppSession(ClientId("auth-guest"), application, protocol))
    // startSuspending sends the call and suspends until the client's answer arrives.
    assertEquals(AuthModelResponse(null), protocol.genericAuthModel.getAuthData.startSuspending(AuthModelRequest("github", "token")))
  }
}
