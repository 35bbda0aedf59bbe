package com.jetbrains.rdserver.requests

import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.rd.ide.requests.ChangeScope

/** Carries out one kind of request a client sends the host. */
interface BackendRdRequestProcessor<T> {
  val description: String

  suspend fun execute(context: RequestExecutionContext, changeScope: ChangeScope, request: T)

  companion object {
    val EP_NAME = ExtensionPointName<BackendRdRequestProcessor<*>>("com.jetbrains.rdserver.backendRdRequestProcessor")
  }
}
