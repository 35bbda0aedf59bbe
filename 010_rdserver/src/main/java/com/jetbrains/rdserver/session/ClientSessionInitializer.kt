/*
 * Forwards a single "before initialization" notice for one app session to one client session
 * listener.
 */
package com.jetbrains.rdserver.session

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import com.jetbrains.rdserver.core.RemoteClientSessionListener

class ClientSessionInitializer(
    private val clientListener: RemoteClientSessionListener,
    private val lifetime: LifetimeDefinition,
    private val appSession: RemoteAppSessionImpl
) {
    fun initialize() {
        // Passes the stored lifetime and session as given. The method does nothing else, so it
        // neither starts nor finishes the session itself.
        clientListener.beforeAppSessionInitialized(lifetime, appSession)
    }
}
