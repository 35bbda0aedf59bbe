package com.jetbrains.rdserver.options

/** Shows the host's settings dialogs to a client. */
class BackendRemoteSettingsHost {
  companion object {
    /** Client property set to true on the root pane of a window that hosts settings for a client. */
    const val SETTINGS_HOST_WINDOW_KEY: String = "BackendRemoteSettingsHost.SETTINGS_HOST_WINDOW"
  }
}
