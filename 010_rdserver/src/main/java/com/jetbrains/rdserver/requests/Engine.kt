/*
 * Gets a client app session's patch engine; any session that is not a `RemoteAppSessionImpl` fails
 * the cast.
 */
package com.jetbrains.rdserver.requests

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.requests.PatchEngine
import com.jetbrains.rdserver.core.RemoteAppSessionImpl

val ClientAppSession.engine: PatchEngine
  get() = (this as RemoteAppSessionImpl).engine
