package com.jetbrains.rdserver.session

import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.createNestedDisposable
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import com.jetbrains.rdserver.core.RemoteClientSessionListener
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl

/** Opens a project for a remote client: the listeners are told the project session starts, then it joins the client's sessions and its services come up. */
internal object ProjectSessionBinder {
  fun bind(session: RemoteAppSessionImpl, lifetime: LifetimeDefinition, project: Project): RemoteProjectSessionImpl {
    val projectSession = RemoteProjectSessionImpl(project, session)
    RemoteClientSessionListener.EP_NAME.extensionList.forEach { ProjectSessionStart(it, lifetime, projectSession).run() }
    session.projectSessions += projectSession
    ClientSessionsManager.registerSession(lifetime.createNestedDisposable(), projectSession)
    projectSession.createRegisteredServices()
    return projectSession
  }
}
