/*
 * Once the session's project has initialized, registers a BackendWriteLocksMonitorClosure1x1
 * application listener with this service as its parent disposable.
 */
package com.jetbrains.rdserver.internal

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.startup.StartupManager
import com.intellij.util.getApplication
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rd.util.lifetime.isNotAlive

class BackendWriteLocksMonitor(internal val session: ClientProjectSession) : LifetimedService() {
  init {
    StartupManager.getInstance(session.project).runWhenProjectIsInitialized {
      // The callback may run after the service has ended, and then no listener is registered.
      if(serviceLifetime.isNotAlive) return@runWhenProjectIsInitialized
      getApplication().addApplicationListener(BackendWriteLocksMonitorClosure1x1(this), this)
    }

  }
}
