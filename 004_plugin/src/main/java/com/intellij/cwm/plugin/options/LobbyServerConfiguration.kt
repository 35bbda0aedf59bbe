package com.intellij.cwm.plugin.options

import com.intellij.openapi.application.ApplicationManager

// Which lobby server sessions are published to: none, the public one, a company's own, or not read yet.
sealed class LobbyServerConfiguration {
  object Disabled : LobbyServerConfiguration()

  object Loading : LobbyServerConfiguration()

  class Public(val url: LobbyUrl) : LobbyServerConfiguration()

  class Enterprise(val url: LobbyUrl) : LobbyServerConfiguration()

  /** A lobby address; editable unless an administrator fixed it. */
  class LobbyUrl(val serverURL: String, val isEditable: Boolean)

  companion object {
    private fun current(): LobbyServerConfiguration? =
      ApplicationManager.getApplication()?.getService(CodeWithMeSystemSettings::class.java)?.currentConfig?.value

    /** The configurations in use: the current one, if read. */
    fun getConfigurations(): List<LobbyServerConfiguration>? = current()?.let { listOf(it) }

    /** The current configuration when it is of the named form (Disabled, Loading, Public, Enterprise), else null. */
    fun getForm(name: String): LobbyServerConfiguration? = current()?.takeIf { it.javaClass.simpleName == name }

    /** The host of the current lobby server; null when there is none. */
    fun getHost(): String? = when (val config = current()) {
      is Public -> java.net.URI(config.url.serverURL).host
      is Enterprise -> java.net.URI(config.url.serverURL).host
      else -> null
    }
  }
}
