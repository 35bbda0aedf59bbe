/*
 * Waits for the first lobby server configuration from the settings that is not still loading, and
 * returns it.
 */
package com.intellij.cwm.plugin.license

import com.intellij.cwm.plugin.options.CodeWithMeSystemSettings
import com.intellij.cwm.plugin.options.LobbyServerConfiguration
import kotlinx.coroutines.flow.first

internal class FirstLobbyConfigLoader(private val settings: CodeWithMeSystemSettings) {
  suspend fun load(): LobbyServerConfiguration {
    // first stops collecting once it finds a match, and throws NoSuchElementException if the flow
    // ends without one.
    return settings.currentConfig.first { it !is LobbyServerConfiguration.Loading }
  }
}
