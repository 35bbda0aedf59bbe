package com.jetbrains.rdserver.filters

import kotlinx.coroutines.CoroutineScope

// Started on the UI thread once the host exists: binds it to the client's filter model.
internal class BackendConsoleFilterHostClosure(private val host: BackendConsoleFilterHost) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.bindWithModel()
    }
}
