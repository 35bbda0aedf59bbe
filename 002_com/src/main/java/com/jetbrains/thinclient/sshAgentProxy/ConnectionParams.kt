package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.util.text.nullize

/** How the host's agent requests are answered: the agent to use and, for a specified key, its file. */
data class ConnectionParams(
  var forwardingType: ForwardingType = ForwardingType.LocalAgent,
  var filePath: String? = null,
  var autodetectedKeyPath: String? = null,
) {
  /** The key file the user gave, else the one found. */
  val resolvedKeyPath: String get() = filePath.nullize(true) ?: autodetectedKeyPath.orEmpty()
}
