package com.jetbrains.rdserver.projectView

import kotlinx.coroutines.CoroutineScope

internal class BackendProjectViewPaneBindingWaitTreeModelReadyClosure2 : suspend (CoroutineScope) -> Unit {

    // Nothing to do here; the block completes as soon as it gets to run.
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
