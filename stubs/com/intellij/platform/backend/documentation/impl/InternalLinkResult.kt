// Stand-in for the IntelliJ Platform's InternalLinkResult: only the members this project calls.
package com.intellij.platform.backend.documentation.impl

sealed class InternalLinkResult {
  class Request(val request: DocumentationRequest) : InternalLinkResult()

  object CannotResolve : InternalLinkResult()
}
