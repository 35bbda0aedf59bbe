/*
 * Wraps a list of graphics device models in a suspending function that, when invoked, stores that
 * list in the session's graphics devices property.
 */
package com.jetbrains.thinclient.unattendedHost

import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.codeWithMe.model.RemoteGraphicsDeviceModel
import kotlinx.coroutines.CoroutineScope

internal class UnattendedHostSessionUpdateGraphicsDevicesClosure2(
    private val session: RemoteControlSession,
    private val devicesModel: List<RemoteGraphicsDeviceModel>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Replaces the stored list with the captured one; the scope argument is unused.
        session.graphicsDevices.set(devicesModel)
    }
}
