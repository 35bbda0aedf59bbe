package com.jetbrains.thinclient.pluginsSync

import com.intellij.openapi.rd.util.ProgressCoroutineScope
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.ide.model.PluginDescriptorModel

// Asks the remote side to install the plugin and returns whether it succeeded
internal class ThinClientPluginSyncManagerHandleRemoteDevPluginsListenerInstallSuccessfullyInstalledClosure1x1x1(private val install: RdCall<PluginDescriptorModel, Boolean>, private val plugin: PluginDescriptorModel) : suspend (ProgressCoroutineScope) -> Boolean {
  override suspend operator fun invoke(progressCoroutineScope: ProgressCoroutineScope): Boolean {
    return install.startSuspending(plugin)
  }
}
