package com.intellij.cwm.plugin.internal

import com.intellij.cwm.plugin.options.LobbyServerConfiguration

// True once the lobby configuration is no longer loading.
internal class RdServerOnProjectOpenExecuteLobbyConfigurationClosure : suspend (LobbyServerConfiguration) -> Boolean {
    override suspend fun invoke(configuration: LobbyServerConfiguration): Boolean = when {
        configuration is LobbyServerConfiguration.Loading -> false
        else -> true
    }
}
