package com.jetbrains.thinclient.auth

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.genericAuthModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.client.protocol
import com.jetbrains.rdclient.connection.ClientSessionListener

// Once a session with the host is up, answers the host's requests for auth data from this client's providers.
class FrontendGenericAuthListener : ClientSessionListener {
  override fun appSessionInitialized(lifetime: Lifetime, session: ClientAppSession) {
    session.protocol.genericAuthModel.getAuthData.setSuspend(FrontendGenericAuthListenerExtensionCreatedClosure(session))
  }

  companion object {
    // Flow state the obfuscated closure writes
    @JvmStatic
    var disabled: IntArray? = null

    /** Makes sure this class is loaded (and its state set up) before the closure reads it. */
    fun loadGuard() {}
  }
}
