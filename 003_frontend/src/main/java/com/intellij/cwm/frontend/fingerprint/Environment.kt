package com.intellij.cwm.frontend.fingerprint

// How the guest's front end reports a session's end (set at start-up by system properties): whether the host's own
// message is shown and terminations are reported (enabled), and whether the connection state is left as it is (skipped).
object Environment {
  fun isEnabled(): Boolean = !java.lang.Boolean.getBoolean("cwm.termination.messages.disabled")

  fun isSkipped(): Boolean = java.lang.Boolean.getBoolean("cwm.termination.state.skipped")
}
