// Stand-in for the IntelliJ Platform's ClientProjectSession (a client's view of one project): only the members this project calls.
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.project.Project

interface ClientProjectSession : ClientSession {
  val project: Project
  val appSession: ClientAppSession
  val isLocal: Boolean get() = appSession.isLocal
  val clientId: ClientId get() = appSession.clientId
  val isController: Boolean get() = appSession.isController

  fun <T> getService(serviceClass: Class<T>): T
}
