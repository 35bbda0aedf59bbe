package com.intellij.cwm.plugin.options

import java.net.URL
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// Application settings of Code With Me: the lobby server configuration in use.
class CodeWithMeSystemSettings {
  private val config = MutableStateFlow<LobbyServerConfiguration>(
    LobbyServerConfiguration.Public(LobbyServerConfiguration.LobbyUrl(DEFAULT_LOBBY_URL, isEditable = true)))

  val currentConfig: StateFlow<LobbyServerConfiguration> get() = config

  fun setLobbyUrlToPropertiesComponent(url: URL) {
    config.value = LobbyServerConfiguration.Public(LobbyServerConfiguration.LobbyUrl(url.toString(), isEditable = true))
  }

  companion object {
    /** The lobby server used when none is set: -Dcwm.lobby.url, else one on this machine. */
    val DEFAULT_LOBBY_URL: String = System.getProperty("cwm.lobby.url", "http://127.0.0.1:8080/")
  }
}
