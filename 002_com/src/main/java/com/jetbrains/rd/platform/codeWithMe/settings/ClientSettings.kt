package com.jetbrains.rd.platform.codeWithMe.settings

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.components.service

/** The client's settings: whether it runs in secure mode (null until the user or the host decided). */
class ClientSettings {
  var secureModeEnabled: Boolean? = null

  companion object {
    fun getInstance(): ClientSettings = ApplicationManager.getApplication().service()
  }
}
