package com.intellij.cwm.plugin.common.telephony

import com.jetbrains.rd.util.reactive.Property

// One call: whether this user joined its conference and whether the connection to it failed.
class TelephonySession {
  val conferenceJoined = Property(false)
  val connectionFailed = Property(false)
}
