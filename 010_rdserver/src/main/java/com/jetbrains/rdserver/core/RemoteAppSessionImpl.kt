package com.jetbrains.rdserver.core

import com.intellij.codeWithMe.ClientId
import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.components.ComponentManager
import com.jetbrains.codeWithMe.model.documentsModel
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.ide.requests.PatchEngine
import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.CopyOnWriteArrayList

/** A remote client (the controller of an unattended host, or a guest) connected over [protocol], until [lifetime] ends. */
class RemoteAppSessionImpl(private val clientId: ClientId, val protocol: IProtocol, private val isController: Boolean,
                           val lifetime: Lifetime = Lifetime.Eternal) :
  ComponentManager(clientServices("applicationService", isController)), ClientAppSession {
  internal val projectSessions = CopyOnWriteArrayList<ClientProjectSession>()

  /** Sends the changes of the host's documents and editors to the client, one patch at a time. */
  val engine = PatchEngine { protocol.documentsModel.patches.fire(it) }

  override fun getClientId(): ClientId = clientId

  override fun isLocal(): Boolean = false

  override fun isController(): Boolean = isController

  override fun isDisposed(): Boolean = ClientSessionsManager.getAppSessions(ClientKind.ALL).none { it === this }

  override fun getProjectSessions(): List<ClientProjectSession> = projectSessions
}

/** The plug-in's services for each session of a remote client of this kind (plugin.xml's client="all", "remote", "guest" or "controller"). */
internal fun clientServices(tag: String, isController: Boolean): Map<String, String> =
  IdeaPluginDescriptor.getInstance()?.clientServices(tag) { it == "all" || it == "remote" || it == if (isController) "controller" else "guest" }.orEmpty()
