package com.jetbrains.thinclient.pluginsSync

import com.intellij.openapi.rd.util.ProgressCoroutineScope
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.ide.model.PluginDescriptorModel

// Asks the remote side to uninstall the plugin and returns whether it succeeded
internal class ThinClientPluginSyncManagerHandleRemoteDevPluginsListenerUninstallSuccessfullyUninstalledClosure1x1x1(private val uninstall: RdCall<PluginDescriptorModel, Boolean>, private val plugin: PluginDescriptorModel) : suspend (ProgressCoroutineScope) -> Boolean {
  override suspend operator fun invoke(progressCoroutineScope: ProgressCoroutineScope): Boolean {
    return uninstall.startSuspending(plugin)
  }
}
