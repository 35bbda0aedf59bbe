/*
 * Passes a project session and its lifetime definition to a session listener's
 * before-initialization callback, with the definition typed as a Lifetime and the session cast to
 * ClientProjectSession.
 */
package com.jetbrains.rdserver.session

import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.core.RemoteClientSessionListener
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl

internal class ProjectSessionStart(private val listener: RemoteClientSessionListener, private val definition: LifetimeDefinition, private val projectSession: RemoteProjectSessionImpl) {

  internal fun run() {
    // The upcast means the listener receives the definition only through the Lifetime type.
    val projectSessionLifetime: Lifetime = definition
    listener.beforeProjectSessionInitialized(projectSessionLifetime, projectSession as ClientProjectSession)
  }

}
