/*
 * Adapts a client project session to the session base class, resolving its connection manager
 * through the project's plugin service.
 */
package com.intellij.cwm.plugin.lobby

import com.intellij.cwm.plugin.service.CwmPluginService
import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.rdserver.session.ClientSessionBase
import com.jetbrains.rdserver.session.ConnectionManager

class ProjectClientSession(private val projectSession: ClientProjectSession): ClientSessionBase(projectSession) {

  /**
   * Fetched from the project's plugin service on every call; nothing is cached in this session.
   */
  override fun getConnectionManager(): ConnectionManager {
    return CwmPluginService.getService(projectSession.project).connectionManager
  }
}
