/*
 * Pushes each setting change collected from a flow to the settings model once the service's model
 * and endpoint connection are ready; a failing send is only logged, so later changes are still
 * delivered.
 */
package com.jetbrains.rd.platform.codeWithMe.settings

import com.intellij.openapi.diagnostic.getOrLogException
import com.jetbrains.rd.ide.model.SettingsModel
import kotlinx.coroutines.flow.FlowCollector

internal class SettingChangeCollector<T>(private val service: RdSettingsStorageService) : FlowCollector<RdSettingsStorageService.SettingChange<*>> {
  override suspend fun emit(change: RdSettingsStorageService.SettingChange<*>) {
    // Wait for the model and the endpoint connection before sending the change
    val model: SettingsModel = service.model.get().await()
    service.endpointConnected.await()
    runCatching { service.sendToModel(model, change) }.getOrLogException(logger)
  }
}
