// Stand-in for the IntelliJ Platform's ClientSessionsUtil: only the members this project calls. The current session is the local client's.
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.Application

object ClientSessionsUtil {
  @JvmStatic
  fun getCurrentSession(application: Application): ClientAppSession = ClientAppSession(ClientId.localId)
}
