/*
 * Opens the session project's call window, skipping it when isCallInBrowser is true.
 */
package com.intellij.cwm.plugin.common.telephony

class TelephonySessionOpenCallWindowIfNotInBrowser(private val session: TelephonySession) {
  suspend fun run() {
    if (!session.isCallInBrowser.value) {
      OpenCallWindowAction.openCallWindow(session.project)
    }
  }
}
