/*
 * Forwards notifications from the IDE's save-and-sync handler to the backend as asynchronous
 * requests submitted through the session's request executor. A save is deferred and carries the
 * task's force-all-settings flag and the immediate-execution flag. A refresh is sent at once. Both
 * paths do nothing when no frontend app session exists.
 */
package com.jetbrains.thinclient.document.listeners

import com.intellij.ide.SaveAndSyncHandler.SaveTask
import com.intellij.ide.SaveAndSyncHandlerListener
import com.intellij.openapi.application.invokeLater
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.thinclient.document.requests.FrontendRefreshRequest
import com.jetbrains.thinclient.document.requests.FrontendSaveSettingsRequest
import com.jetbrains.thinclient.frontendAppSessionOrNull

/**
 * A Listener that intercepts "beforeSave" and "beforeRefresh" events from `com.intellij.ide.SaveAndSyncHandler`.
 *
 * It propagates these events to the backend.
 */
internal class FrontendSaveAndSyncHandlerListener: SaveAndSyncHandlerListener {

  override fun beforeSave(task: SaveTask, forceExecuteImmediately: Boolean) {
    // The session is looked up only when the deferred block runs, not when the event fires.
    invokeLater {
      beforeSave(frontendAppSessionOrNull ?: return@invokeLater, task, forceExecuteImmediately)
    }
  }

  private fun beforeSave(
    clientAppSession: ClientAppSession,
    task: SaveTask,
    forceExecuteImmediately: Boolean,
  ) {
    FrontendAsyncRequestExecutor.getInstance(clientAppSession)
      .submitRequest(
        FrontendSaveSettingsRequest(task.forceSavingAllSettings,
                                    forceExecuteImmediately)
      )
  }

  override fun beforeRefresh() {
    // Unlike beforeSave, this submits on the calling thread without deferring.
    FrontendAsyncRequestExecutor.getInstance(frontendAppSessionOrNull ?: return).submitRequest(FrontendRefreshRequest())
  }
}
