package com.intellij.cwm.plugin.common

import com.intellij.cwm.plugin.license.LicenseChecker2

// Code With Me can be used only with a valid licence.
object CodeWithMeAvailabilityService {
  @get:JvmName("getAvailable")
  val isAvailable: Boolean get() = isAvailable()

  fun isAvailable(): Boolean = LicenseChecker2.isLicensed()
}
