package com.jetbrains.thinclient.session

// How a guest's session ended, as the exit code of the guest's client.
enum class GuestExitCode {
  NORMAL_EXIT, CLOSED_BY_GUEST, RECONNECTING, EXPIRED_CONTROLLER_AUTHENTICATION, GUEST_LIMIT_REACHED,
  OTHER_CONTROLLER_LAUNCHED, CONNECTION_RETRIES_ENDED, INVALID_LOBBY_ID, CONNECTION_DECLINED, FREE_TRIAL_ENDED,
  KICKED, SESSION_ENDED_BY_HOST, HOST_EXIT, SERVER_EXIT, OTHER_ERROR;

  val code: Int get() = ordinal

  companion object {
    fun fromCode(code: Int): GuestExitCode = entries.getOrNull(code) ?: OTHER_ERROR
  }
}
