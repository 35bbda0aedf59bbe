package com.jetbrains.rdserver.session

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.Disposable
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.impl.DefaultProjectListener
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.Disposer
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import com.jetbrains.rdserver.core.RemoteClientSessionListener
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl
import java.util.concurrent.ConcurrentHashMap

/** Starts the sessions of the remote clients that connect to this host. */
class RemoteSessionService {
  private val sessionLifetimes = ConcurrentHashMap<RemoteAppSessionImpl, LifetimeDefinition>()

  /** Starts the client's session; it ends with [lifetime] (when the client leaves). */
  fun startAppSession(clientId: ClientId, protocol: IProtocol, isController: Boolean,
                      lifetime: LifetimeDefinition = LifetimeDefinition()): RemoteAppSessionImpl {
    LOG.info("Starting the session of $clientId")
    val session = RemoteAppSessionImpl(clientId, protocol, isController)
    sessionLifetimes[session] = lifetime
    Disposer.register(lifetime.createNestedDisposable(), Disposable { sessionLifetimes.remove(session) })
    RemoteClientSessionListener.EP_NAME.extensionList.forEach { ClientSessionInitializer(it, lifetime, session).initialize() }
    ClientSessionsManager.registerSession(lifetime.createNestedDisposable(), session)
    session.createRegisteredServices()
    ApplicationManager.getApplication().messageBus.connect(lifetime.createNestedDisposable())
      .subscribe(DefaultProjectListener.TOPIC, DefaultProjectHandler(session, lifetime))
    return session
  }

  fun openProject(session: RemoteAppSessionImpl, project: Project): RemoteProjectSessionImpl =
    ProjectSessionBinder.bind(session, sessionLifetimes[session]?.createNested() ?: LifetimeDefinition(), project)

  companion object {
    fun getInstance(): RemoteSessionService = ApplicationManager.getApplication().getService(RemoteSessionService::class.java)
  }
}
