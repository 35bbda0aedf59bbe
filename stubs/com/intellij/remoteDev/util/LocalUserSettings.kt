// Stand-in for the IntelliJ Platform's LocalUserSettings: the name this user shows to others.
package com.intellij.remoteDev.util

import com.intellij.util.SystemProperties

object LocalUserSettings {
  @Volatile
  var userName: String = SystemProperties.getUserName()
}
