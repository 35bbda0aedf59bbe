package com.jetbrains.rd.platform.codeWithMe.connection

// Why the host declined a connection (the name carried by DeclinedEvent).
object CwmConnectionDeclinedReason {
  const val UserDeclined = "UserDeclined"
  const val GuestLimitReached = "GuestLimitReached"
  const val OtherControllerLaunched = "OtherControllerLaunched"
}
