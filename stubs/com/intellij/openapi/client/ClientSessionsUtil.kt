// Stand-in for the IntelliJ Platform's ClientSessionsUtil: only the members this project calls.
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.Application
import com.intellij.openapi.project.Project

object ClientSessionsUtil {
  /** The current client's session in the application: the local one. */
  fun getCurrentSession(application: Application): LocalAppSession = application.getService(LocalAppSession::class.java)

  fun getCurrentSession(project: Project): ClientProjectSession =
    ClientSessionsManager.getProjectSession(project, ClientId.current) ?: error("No session of ${ClientId.current} in the project")

  fun forEachSession(application: Application, kind: ClientKind, action: (ClientAppSession) -> Unit) {
    ClientSessionsManager.getAppSessions(kind).forEach(action)
  }

  fun forEachSession(project: Project, kind: ClientKind, action: (ClientProjectSession) -> Unit) {
    ClientSessionsManager.getProjectSessions(project, kind).forEach(action)
  }
}
