/*
 * Checks BackendPluginSyncManager once it is started for a guest session. When the guest's
 * pluginClientInstalled answers false, the manager fires backendInstall with the plugin's
 * descriptor. It offers the same plugin only once over repeated installPlugin calls. The guest's
 * disable call disables a known plugin on the host and returns true, and it returns false for an
 * unknown id.
 */
package com.jetbrains.rdserver.pluginsSync

import com.intellij.codeWithMe.ClientId
import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.openapi.extensions.PluginId
import com.intellij.openapi.updateSettings.impl.PluginDownloader
import com.jetbrains.codeWithMe.model.pluginSyncModel
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.PluginDescriptorModel
import com.jetbrains.rdserver.session.RemoteSessionService
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class PluginSyncTest {
  @Test
  fun `a plugin installed on the host is offered once to a guest lacking it, and the guest can disable it on the host`() = runBlocking {
    val guestEnd = Protocol()
    val manager = BackendPluginSyncManager.getInstance(RemoteSessionService.getInstance().startAppSession(ClientId("plugins-guest"), guestEnd, false))
    val model = guestEnd.pluginSyncModel
    val offered = mutableListOf<PluginDescriptorModel>()
    // The guest reports every plugin as missing, so each install is a candidate to be offered.
    model.pluginClientInstalled.set { false }
    model.backendInstall.advise { offered += it }
    // Both handlers are set before start, so the first offer is collected.
    manager.start()

    val plugin = PluginDescriptorModel("org.example.markdown", "1.0")
    manager.installPlugin(PluginDownloader(PluginId.getId(plugin.id)), plugin)
    // The second install of the same id and version is not offered again.
    manager.installPlugin(PluginDownloader(PluginId.getId(plugin.id)), plugin)
    assertEquals(listOf(plugin), offered)

    assertTrue(model.disable.startSuspending(plugin))
    assertTrue(PluginManagerCore.isDisabled(PluginId.getId(plugin.id)))
    // An id that was never installed cannot be disabled, so the call answers false.
    assertFalse(model.disable.startSuspending(PluginDescriptorModel("org.example.absent", "1.0")))
  }
}
