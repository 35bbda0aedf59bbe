/*
 * Announces a frontend app session on the session listener topic, then checks the SSH agent proxy
 * model on its protocol. The model's enabled flag follows the forwarding setting. While forwarding
 * is off, an identities request from the host gets an empty list. The session's lifetime is
 * terminated in finally.
 */
package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.codeWithMe.ClientId
import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.codeWithMe.model.SshIdentitiesRequest
import com.jetbrains.codeWithMe.model.SshIdentity
import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import com.jetbrains.codeWithMe.model.sshAgentProxyModel
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdclient.client.FrontendAppSession
import com.jetbrains.rdclient.connection.ClientSessionListener
import com.jetbrains.thinclient.sshAgentProxy.state.SshAgentForwardingSettings
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class SshAgentForwardingTest {
  // As ThinClientConnector announces a new session to the session listeners plugin.xml registers.
  @Test
  fun `once the session is up, the host hears whether the client forwards its SSH agent, and gets no keys while it does not`() = runBlocking {
    IdeaPluginDescriptor.load()
    val application = ApplicationManager.getApplication()
    val protocol = Protocol()
    val lifetime = LifetimeDefinition()
    try {
      // Delivered synchronously, so the model is bound before the settings change below.
      application.messageBus.syncPublisher(ClientSessionListener.TOPIC)
        .appSessionInitialized(lifetime, FrontendAppSession(ClientId("ssh-guest"), application, protocol))
      val model = protocol.sshAgentProxyModel
      val settings = SshAgentForwardingSettings.getInstance()
      // Setting the flag must push true to the model at once, since it is read with no waiting.
      settings.forwardingEnabled = true
      assertTrue(model.enabled.value)
      settings.forwardingEnabled = false
      // A request as a host-side ssh process would send it; with forwarding off, no keys are
      // returned whatever it names.
      val request = SshIdentitiesRequest(SshRequesterProcessInfo(1, "ssh", "ssh build-host", null))
      assertEquals(emptyList<SshIdentity>(), model.requestIdentities.startSuspending(request))
    }
    finally {
      lifetime.terminate()
    }
  }
}
