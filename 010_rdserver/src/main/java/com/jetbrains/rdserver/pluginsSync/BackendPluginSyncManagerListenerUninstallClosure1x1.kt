/*
 * Suspending closure run for one plugin: it queries the client and triggers a backend uninstall
 * when the client still has it installed.
 */
package com.jetbrains.rdserver.pluginsSync

import com.intellij.openapi.extensions.PluginId
import com.jetbrains.rd.ide.model.PluginDescriptorModel
import kotlinx.coroutines.CoroutineScope

internal class BackendPluginSyncManagerListenerUninstallClosure1x1(
  private val manager: BackendPluginSyncManager,
  private val plugin: PluginDescriptorModel,
  private val pluginId: PluginId,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val checkOnClientResult = manager.model.pluginClientInstalled.startSuspending(plugin)
    if (checkOnClientResult) {
      // Marks the plugin id in the shared alreadyCheckedPlugins set, then signals the uninstall.
      BackendPluginSyncManager.alreadyCheckedPlugins.add(pluginId)
      manager.model.backendUninstall.fire(plugin)
    }
  }
}
