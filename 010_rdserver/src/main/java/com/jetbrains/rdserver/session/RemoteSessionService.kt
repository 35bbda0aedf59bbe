/*
 * Starts a connected client's application session and opens projects for it. All registrations
 * hang off the session's lifetime, so they end together when the client leaves. `getInstance`
 * returns the single application-level service.
 */
package com.jetbrains.rdserver.session

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.impl.DefaultProjectListener
import com.intellij.openapi.rd.createNestedDisposable
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import com.jetbrains.rdserver.core.RemoteClientSessionListener
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl

/** Starts the sessions of the remote clients that connect to this host. */
class RemoteSessionService {
  /** Starts the client's session; it ends with [lifetime] (when the client leaves). */
  fun startAppSession(clientId: ClientId, protocol: IProtocol, isController: Boolean,
                      lifetime: LifetimeDefinition = LifetimeDefinition()): RemoteAppSessionImpl {
    LOG.info("Starting the session of $clientId")
    val session = RemoteAppSessionImpl(clientId, protocol, isController, lifetime)
    // Each listener initializes the session before it is registered with `ClientSessionsManager`
    // and before its services are created.
    RemoteClientSessionListener.EP_NAME.extensionList.forEach { ClientSessionInitializer(it, lifetime, session).initialize() }
    ClientSessionsManager.registerSession(lifetime.createNestedDisposable(), session)
    session.createRegisteredServices()
    // The subscription lasts only as long as the session's lifetime.
    ApplicationManager.getApplication().messageBus.connect(lifetime.createNestedDisposable())
      .subscribe(DefaultProjectListener.TOPIC, DefaultProjectHandler(session, lifetime))
    return session
  }

  /**
   * The project session lives in a lifetime nested in the app session's lifetime, so it ends when
   * the client's session ends.
   */
  fun openProject(session: RemoteAppSessionImpl, project: Project): RemoteProjectSessionImpl =
    ProjectSessionBinder.bind(session, session.lifetime.createNested(), project)

  companion object {
    fun getInstance(): RemoteSessionService = ApplicationManager.getApplication().getService(RemoteSessionService::class.java)
  }
}
