package com.jetbrains.thinclient.termination

import com.jetbrains.thinclient.session.GuestExitCode

// Why the guest's session ended; its id is the exit code the client ends with.
enum class TerminationReasonKind(private val exitCode: GuestExitCode) {
  FREE_SESSION_ENDED(GuestExitCode.FREE_TRIAL_ENDED),
  KICKED_BY_HOST(GuestExitCode.KICKED),
  HOST_SESSION_ENDED(GuestExitCode.SESSION_ENDED_BY_HOST),
  HOST_EXIT(GuestExitCode.HOST_EXIT),
  UNEXPECTED_ERROR(GuestExitCode.OTHER_ERROR);

  fun reasonId(): Int = exitCode.code
}
