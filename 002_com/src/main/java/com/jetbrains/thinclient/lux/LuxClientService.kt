package com.jetbrains.thinclient.lux

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.components.service
import com.jetbrains.rd.platform.codeWithMe.statistics.wire.WireStatistics

/** The client's side of host-rendered (Lux) UI: the statistics of the wire it comes over, when gathered. */
class LuxClientService {
  var wireStats: WireStatistics? = null

  companion object {
    fun getInstance(): LuxClientService = ApplicationManager.getApplication().service()
  }
}
