/*
 * Suspend closure that, when invoked, saves its captured forwarded port as a direct port through
 * the persistent manager.
 */
package com.jetbrains.rdserver.portForwarding.persist

import kotlinx.coroutines.CoroutineScope

/**
 * Saves the given direct port through the persistent manager.
 */
internal class PerProjectDirectPortForwardingPersistentComponentPersistPortInternalClosure2(
    private val portInfo: ForwardedPortInfo
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The manager is looked up on every call rather than being captured when the closure is
        // built.
        val manager = PortForwardingPersistentManager.getInstance()
        manager.saveDirectPort(portInfo)
    }
}
