package com.intellij.cwm.plugin.license

// The licences Code With Me accepts: the product codes asked of the licence server.
class LicenseSettings {
  companion object {
    private val keys = listOf("PCWMP")

    fun getKeyList(): List<String> = keys
  }
}
