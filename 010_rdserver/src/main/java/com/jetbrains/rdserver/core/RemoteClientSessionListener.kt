package com.jetbrains.rdserver.core

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

/** Told of each remote client's sessions as they start, before the client is served. */
interface RemoteClientSessionListener {
  fun beforeAppSessionInitialized(lifetime: LifetimeDefinition, appSession: RemoteAppSessionImpl) {}

  fun beforeProjectSessionInitialized(lifetime: Lifetime, session: ClientProjectSession) {}

  companion object {
    val EP_NAME = ExtensionPointName<RemoteClientSessionListener>("com.jetbrains.rdserver.remoteClientSessionListener")
  }
}
