package com.jetbrains.rdserver.portForwarding.persist

/**
 * Removes each stale direct port through the persistent manager.
 */
internal class PerProjectDirectPortForwardingPersistentComponentReloadPortsInternalRemovePortsClosure :
    suspend (ForwardedPortInfo) -> Unit {
    override suspend fun invoke(info: ForwardedPortInfo) {
        val manager = PortForwardingPersistentManager.getInstance()
        manager.removeDirectPort(info)
    }
}
