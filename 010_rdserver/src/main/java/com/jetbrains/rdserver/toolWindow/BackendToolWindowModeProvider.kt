package com.jetbrains.rdserver.toolWindow

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.extensions.ExtensionPointName

// How a tool window is shown to a guest; the registered providers name the unsupported ones, every other one is supported.
interface BackendToolWindowModeProvider {
  fun getMode(toolWindowId: String, session: ClientProjectSession): BackendToolWindowMode?

  enum class BackendToolWindowMode(val isUnsupported: Boolean) { Supported(false), Unsupported(true) }

  companion object {
    val EP_NAME = ExtensionPointName<BackendToolWindowModeProvider>("com.jetbrains.rdserver.backendToolWindowModeProvider")

    fun getBackendToolWindowMode(toolWindowId: String, session: ClientProjectSession): BackendToolWindowMode =
      EP_NAME.extensionList.firstNotNullOfOrNull { it.getMode(toolWindowId, session) } ?: BackendToolWindowMode.Supported
  }
}
