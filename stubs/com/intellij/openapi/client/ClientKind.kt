// Stand-in for the IntelliJ Platform's ClientKind: only the members this project calls.
package com.intellij.openapi.client

enum class ClientKind {
  LOCAL, CONTROLLER, GUEST, REMOTE, ALL;

  fun matches(session: ClientAppSession): Boolean = when (this) {
    LOCAL -> session.isLocal
    CONTROLLER -> !session.isLocal && session.isController
    GUEST -> !session.isLocal && !session.isController
    REMOTE -> !session.isLocal
    ALL -> true
  }
}
