package com.jetbrains.rd.platform.codeWithMe.settings

import com.intellij.openapi.diagnostic.getOrLogException
import kotlinx.coroutines.CoroutineScope

internal class RdSettingsStorageServiceClosure3x1x2(private val mergedEvents: List<RdSettingsStorageService.ReloadEvent>, private val  service:  RdSettingsStorageService) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Reload each merged event; failures are logged and do not stop the remaining reloads
        mergedEvents.forEach { e ->
            runCatching {
                service.forceReloadComponentState(e.componentName, e.effectiveKeys, e.reloadReason)
            }.getOrLogException(logger)
        }
    }
}
