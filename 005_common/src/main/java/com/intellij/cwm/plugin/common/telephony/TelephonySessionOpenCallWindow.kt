/*
 * Opens the session project's call window unconditionally, via OpenCallWindowAction.
 */
package com.intellij.cwm.plugin.common.telephony

class TelephonySessionOpenCallWindow(private val session: TelephonySession) {
  suspend fun run() {
    OpenCallWindowAction.openCallWindow(session.project)
  }
}
