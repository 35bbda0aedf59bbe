package com.jetbrains.rdserver

import com.intellij.remoteDev.util.LocalUserSettings

// The host user's settings.
object BackendUserSettings {
  fun getHostUserName(): String = LocalUserSettings.userName
}
