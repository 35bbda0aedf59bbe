package com.intellij.cwm.plugin.common.telephony

import com.intellij.openapi.project.Project
import com.jetbrains.rd.util.reactive.Property

// The call of the session: joining, joined, failed, and whether it runs in the browser.
class TelephonySession(val project: Project) {
  val joiningCall = Property(false)
  val conferenceJoined = Property(false)
  val connectionFailed = Property(false)
  val isCallInBrowser = Property(false)
}
