// Stand-in for the rd thin client's app session (the frontend's session with the host over its protocol): only the
// members this project calls.
package com.jetbrains.rdclient.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.Application
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.components.ComponentManager
import com.intellij.openapi.project.Project
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rdclient.requests.recovering.RecoveringStrategy
import com.jetbrains.rdclient.requests.recovering.RecoveringStrategyProvider
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CopyOnWriteArrayList

class FrontendAppSession(private val clientId: ClientId, val application: Application, val protocol: IProtocol) :
  ComponentManager(), ClientAppSession {
  private val projectSessions = CopyOnWriteArrayList<ClientProjectSession>()

  /** How the session recovers lost requests: from the first provider plugin.xml registers. */
  val recoveringStrategy: RecoveringStrategy? =
    RecoveringStrategyProvider.EP_NAME.extensionList.firstOrNull()?.createRecoveringStrategy(this)

  override fun getClientId(): ClientId = clientId
  override fun isLocal(): Boolean = false
  override fun isController(): Boolean = false
  override fun isDisposed(): Boolean = false
  override fun getProjectSessions(): List<ClientProjectSession> = projectSessions

  /** The session's components are its services, created on first request. */
  fun registerComponents() {}

  /** Services are created on first request; none is asked for ahead. */
  fun preloadServices(scope: CoroutineScope) {}

  internal fun addProjectSession(project: Project): ClientProjectSession {
    val session = object : ClientProjectSession {
      override val project: Project = project
      override val appSession: ClientAppSession = this@FrontendAppSession
      override fun <T> getService(serviceClass: Class<T>): T = project.getService(serviceClass)
    }
    projectSessions += session
    return session
  }
}
