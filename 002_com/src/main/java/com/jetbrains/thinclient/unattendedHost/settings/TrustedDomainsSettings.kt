package com.jetbrains.thinclient.unattendedHost.settings

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.components.service
import java.util.concurrent.ConcurrentHashMap

/** The domains whose links the user opens from an unattended host without being asked. */
class TrustedDomainsSettings {
  private val trustedDomains = ConcurrentHashMap.newKeySet<String>()

  fun isTrusted(domain: String): Boolean = domain in trustedDomains

  fun makeTrusted(domain: String) {
    trustedDomains += domain
  }

  companion object {
    fun getInstance(): TrustedDomainsSettings = ApplicationManager.getApplication().service()
  }
}
