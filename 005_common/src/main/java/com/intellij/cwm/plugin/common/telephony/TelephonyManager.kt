package com.intellij.cwm.plugin.common.telephony

// The project's call, while there is one.
class TelephonyManager {
  @Volatile
  var session: TelephonySession? = null
}
