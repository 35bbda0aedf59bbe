package com.intellij.cwm.plugin.common

// Whether Code With Me may be used in this IDE: it can be switched off at start-up (system property cwm.disabled).
object CodeWithMeAvailabilityService {
  val isAvailable: Boolean
    @JvmName("available") get() = !java.lang.Boolean.getBoolean("cwm.disabled")

  fun isAvailable(): Boolean = isAvailable
}
