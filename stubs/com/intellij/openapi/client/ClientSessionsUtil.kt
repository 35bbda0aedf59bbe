// Stand-in for the IntelliJ Platform's ClientSessionsUtil: only the members this project calls.
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.project.Project

object ClientSessionsUtil {
  fun getCurrentSession(project: Project): ClientProjectSession =
    ClientSessionsManager.getProjectSession(project, ClientId.current) ?: error("No session of ${ClientId.current} in the project")

  fun forEachSession(project: Project, kind: ClientKind, action: (ClientProjectSession) -> Unit) {
    ClientSessionsManager.getProjectSessions(project, kind).forEach(action)
  }
}
