// Stand-in for the IntelliJ Platform's ClientSessionsManager (the registry of connected clients): only the members this project calls.
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Disposer
import java.util.concurrent.CopyOnWriteArrayList

object ClientSessionsManager {
  private val appSessions = CopyOnWriteArrayList<ClientAppSession>()

  fun registerSession(session: ClientAppSession) {
    appSessions += session
  }

  /** Registers the session until the disposable is disposed; the session is disposed with it. */
  fun registerSession(disposable: com.intellij.openapi.Disposable, session: ClientAppSession) {
    ClientSessionsManager.registerSession(session)
    Disposer.register(disposable) { appSessions -= session }
    Disposer.register(disposable, session)
  }

  /** A project session is reached through its app session; it is disposed with the disposable. */
  fun registerSession(disposable: com.intellij.openapi.Disposable, session: ClientProjectSession) = Disposer.register(disposable, session)

  fun getAppSessions(kind: ClientKind): List<ClientAppSession> = appSessions.filter { kind.matches(it) }

  fun getProjectSessions(project: Project, kind: ClientKind): List<ClientProjectSession> =
    getAppSessions(kind).flatMap { it.getProjectSessions() }.filter { it.project === project }

  fun getProjectSession(project: Project, clientId: ClientId?): ClientProjectSession? =
    getProjectSessions(project, ClientKind.ALL).firstOrNull { it.appSession.clientId == clientId }
}
