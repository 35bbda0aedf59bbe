package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.diagnostic.Logger

// Tells in the log when the IDE runs from a custom install path (-Didea.home.path).
internal object CustomInstallPathHelper {
  private val logger = Logger.getInstance(CustomInstallPathHelper::class.java)

  fun checkPath() {
    System.getProperty("idea.home.path")?.let { logger.info("IDE runs from the custom install path $it") }
  }
}
