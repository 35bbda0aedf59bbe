/*
 * Handles an incoming refresh request by scheduling an IDE refresh, but only while the application
 * is not disposed and sync on frame activation is enabled; the request, context and change scope
 * are not read.
 */
package com.jetbrains.rdserver.document

import com.intellij.ide.GeneralSettings
import com.intellij.ide.SaveAndSyncHandler
import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.rd.ide.model.RdRefreshRequest
import com.jetbrains.rd.ide.requests.ChangeScope
import com.jetbrains.rdserver.requests.BackendRdRequestProcessor
import com.jetbrains.rdserver.requests.RequestExecutionContext

class BackendRefreshRequestProcessor : BackendRdRequestProcessor<RdRefreshRequest> {
  override suspend fun execute(
    context: RequestExecutionContext,
    changeScope: ChangeScope,
    request: RdRefreshRequest
  ) {
    val settings = GeneralSettings.getInstance()
    val app = ApplicationManager.getApplication()

    // If the application is disposed or the setting is off, the request does nothing.
    if (!app.isDisposed && settings.isSyncOnFrameActivation) {
      SaveAndSyncHandler.getInstance().scheduleRefresh()
    }
  }

  private companion object {
    private const val DESCRIPTION = ""
  }
  override val description: String
    get() = DESCRIPTION
}
