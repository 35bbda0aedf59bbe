package com.jetbrains.thinclient.connection

import kotlinx.coroutines.CoroutineScope

/** Binds the host client context to the target connector. */
internal class HostSessionCoroutine(private val host: ClientContext, private val target: ThinClientConnector) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ModelBinder.bindClientContext(ThinClientConnector.instance, host, target)
    }
}
