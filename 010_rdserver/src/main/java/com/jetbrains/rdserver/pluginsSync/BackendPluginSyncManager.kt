package com.jetbrains.rdserver.pluginsSync

import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.extensions.PluginId
import com.intellij.openapi.updateSettings.impl.PluginDownloader
import com.jetbrains.codeWithMe.model.pluginSyncModel
import com.jetbrains.rd.ide.model.PluginDescriptorModel
import com.jetbrains.rdserver.core.protocol
import kotlinx.coroutines.coroutineScope
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps a client's plugins in step with the host's: each plugin installed or removed on the host that the client
 * lacks or has is told to the client once; a plugin the client asks the host to disable is disabled.
 */
class BackendPluginSyncManager(session: ClientAppSession) {
  val model = session.protocol.pluginSyncModel

  suspend fun start() = coroutineScope { BackendPluginSyncManagerClosure(this@BackendPluginSyncManager)(this) }

  fun disablePlugin(plugin: PluginDescriptorModel): Boolean = PluginManagerCore.disablePlugin(PluginId.getId(plugin.id))

  suspend fun installPlugin(downloader: PluginDownloader, plugin: PluginDescriptorModel) = coroutineScope {
    BackendPluginSyncManagerRegisterPluginInstallClosure1x1(downloader)(this)
    val id = PluginId.getId(plugin.id)
    if (id !in alreadyCheckedPlugins) BackendPluginSyncManagerListenerInstallClosure1x1(this@BackendPluginSyncManager, plugin, id)(this)
  }

  suspend fun pluginUninstalled(plugin: PluginDescriptorModel) = coroutineScope {
    val id = PluginId.getId(plugin.id)
    if (id !in alreadyCheckedPlugins) BackendPluginSyncManagerListenerUninstallClosure1x1(this@BackendPluginSyncManager, plugin, id)(this)
  }

  companion object {
    val alreadyCheckedPlugins: MutableSet<PluginId> = ConcurrentHashMap.newKeySet()

    fun getInstance(session: ClientAppSession): BackendPluginSyncManager = session.getService(BackendPluginSyncManager::class.java)
  }
}
