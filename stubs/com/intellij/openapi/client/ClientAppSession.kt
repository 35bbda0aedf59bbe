// Stand-in for the IntelliJ Platform's ClientAppSession (one connected client, local or remote): only the members this project calls.
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId

interface ClientAppSession {
  val clientId: ClientId
  val isLocal: Boolean
  val isController: Boolean

  fun getProjectSessions(): List<ClientProjectSession>
}
