package com.intellij.cwm.plugin.common.telephony

// A project's telephony (calls in a session): the call session while there is one.
class TelephonyManager {
  var session: TelephonySession? = null
}
