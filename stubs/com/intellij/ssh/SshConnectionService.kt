// Stand-in for the IntelliJ Platform's SshConnectionService: only the members this project calls. The user's agent is the
// one SSH_AUTH_SOCK names, reached over its Unix socket with jsch's agent connector.
package com.intellij.ssh

import com.jcraft.jsch.agentproxy.Connector
import com.jcraft.jsch.agentproxy.connector.SSHAgentConnector
import com.jcraft.jsch.agentproxy.usocket.JNAUSocketFactory
import java.util.function.Supplier

class SshConnectionService {
  /** The user's agent and where it listens, or null when none runs. */
  val agentProxyConnectorFactory: Supplier<Pair<Connector, String>?> = Supplier {
    val socket = System.getenv("SSH_AUTH_SOCK")
    if (socket != null && SSHAgentConnector.isConnectorAvailable(socket)) SSHAgentConnector(JNAUSocketFactory(), socket) to socket else null
  }

  companion object {
    private val instance = SshConnectionService()

    fun getInstance(): SshConnectionService = instance
  }
}
