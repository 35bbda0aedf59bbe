// Stand-in for the IntelliJ Platform's PluginManagerCore: the host's installed and disabled plugins.
package com.intellij.ide.plugins

import com.intellij.openapi.extensions.PluginId
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap

object PluginManagerCore {
  private val installed = ConcurrentHashMap.newKeySet<PluginId>()
  private val disabled = ConcurrentHashMap.newKeySet<PluginId>()

  fun addInstalledPlugin(id: PluginId) {
    installed += id
  }

  /** Whether the plug-in runs from compiled classes rather than an installed jar. */
  fun isRunningFromSources(): Boolean = PluginManagerCore::class.java.protectionDomain.codeSource?.location?.path?.endsWith(".jar") == false

  fun isDisabled(id: PluginId): Boolean = id in disabled

  /** The plug-ins are loaded once this plug-in's plugin.xml is read. */
  @JvmStatic
  fun arePluginsInitialized(): Boolean = IdeaPluginDescriptor.getInstance() != null

  @JvmStatic
  fun getPlugins(): Array<IdeaPluginDescriptor> = PluginManager.getPlugins()

  fun getEnabledPluginRawList(): CompletableFuture<List<IdeaPluginDescriptor>> =
    CompletableFuture.supplyAsync { getPlugins().filter { it.isEnabled } }

  /** False where the plugin is not installed or already disabled. */
  fun disablePlugin(id: PluginId): Boolean = id in installed && disabled.add(id)
}
