/*
 * Marks the session's conference joined and clears joiningCall, only while a join is pending.
 */
package com.intellij.cwm.plugin.common.telephony

class TelephonySessionConferenceJoinedUpdate(private val session: TelephonySession) {
  suspend fun run() {
    if (session.joiningCall.value) {
      session.conferenceJoined.set(true)
      session.joiningCall.set(false)
    }
  }
}
