package com.jetbrains.rdserver.ui

import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.codeWithMe.model.RdFocusLocation

/** Where a client's focus is in its IDE, as it last told the host. */
class BackendUserFocusHost(private val session: ClientProjectSession) {
  @Volatile
  var currentFocus: RdFocusLocation? = null

  companion object {
    fun getInstance(session: ClientProjectSession): BackendUserFocusHost = session.getService(BackendUserFocusHost::class.java)
  }
}
