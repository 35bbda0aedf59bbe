// Stand-in for the IntelliJ Platform's PluginDownloader: installs a plugin already downloaded.
package com.intellij.openapi.updateSettings.impl

import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.openapi.extensions.PluginId

class PluginDownloader(val id: PluginId) {
  fun install() {
    PluginManagerCore.addInstalledPlugin(id)
  }
}
