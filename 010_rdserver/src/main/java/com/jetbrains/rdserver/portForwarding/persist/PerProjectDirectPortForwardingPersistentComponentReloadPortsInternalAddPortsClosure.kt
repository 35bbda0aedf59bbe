package com.jetbrains.rdserver.portForwarding.persist

/**
 * Saves each reloaded direct port through the persistent manager.
 */
internal class PerProjectDirectPortForwardingPersistentComponentReloadPortsInternalAddPortsClosure :
    suspend (ForwardedPortInfo) -> Unit {
    override suspend fun invoke(forwardedPort: ForwardedPortInfo) {
        val manager = PortForwardingPersistentManager.getInstance()
        manager.saveDirectPort(forwardedPort)
    }
}
