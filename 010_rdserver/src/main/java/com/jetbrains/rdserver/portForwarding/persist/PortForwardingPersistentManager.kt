package com.jetbrains.rdserver.portForwarding.persist

import com.intellij.openapi.application.ApplicationManager

/** Keeps the direct forwarded ports of the host, to forward them again on its next start. */
class PortForwardingPersistentManager {
  private val directPorts = LinkedHashSet<ForwardedPortInfo>()

  @Synchronized
  fun saveDirectPort(info: ForwardedPortInfo) {
    directPorts += info
  }

  @Synchronized
  fun removeDirectPort(info: ForwardedPortInfo) {
    directPorts -= info
  }

  @Synchronized
  fun getDirectPorts(): List<ForwardedPortInfo> = directPorts.toList()

  companion object {
    fun getInstance(): PortForwardingPersistentManager =
      ApplicationManager.getApplication().getService(PortForwardingPersistentManager::class.java)
  }
}
