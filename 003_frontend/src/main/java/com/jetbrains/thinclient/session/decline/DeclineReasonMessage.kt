package com.jetbrains.thinclient.session.decline

import com.jetbrains.rd.platform.codeWithMe.connection.CwmConnectionDeclinedReason

// What the guest is told when the host declines the connection.
class DeclineReasonMessage(reason: String) {
  val text: String = when (reason) {
    CwmConnectionDeclinedReason.UserDeclined -> "The host declined your request to join"
    CwmConnectionDeclinedReason.GuestLimitReached -> "The session has no room for more guests"
    CwmConnectionDeclinedReason.OtherControllerLaunched -> "Another client took control of this session"
    else -> reason
  }
}
