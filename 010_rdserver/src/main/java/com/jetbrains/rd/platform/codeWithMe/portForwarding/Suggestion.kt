package com.jetbrains.rd.platform.codeWithMe.portForwarding

/** A host port offered to guests for forwarding. */
interface Suggestion {
  val suggestedHostPort: Int
}
