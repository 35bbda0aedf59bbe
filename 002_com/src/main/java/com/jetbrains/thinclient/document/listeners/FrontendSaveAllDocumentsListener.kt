package com.jetbrains.thinclient.document.listeners

import com.intellij.openapi.fileEditor.FileDocumentManagerListener
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.thinclient.document.requests.FrontendSaveAllRequest
import com.jetbrains.thinclient.frontendAppSession

/**
 * A Listener that intercepts "beforeAllDocumentSaving" event from FileDocumentManager
 * so it can propagate the event to Backend Session
 *
 */
internal class FrontendSaveAllDocumentsListener : FileDocumentManagerListener {

  override fun beforeAllDocumentsSaving() {
    FrontendAsyncRequestExecutor.getInstance(frontendAppSession).submitRequest(FrontendSaveAllRequest())
  }
}
