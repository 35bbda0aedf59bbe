package com.jetbrains.thinclient.restrictions

// Whether the host has restricted what this guest may do.
class ThinClientRestrictions {
  @Volatile
  var restricted: Boolean = false

  fun isRestricted(): Boolean = restricted

  companion object {
    val instance = ThinClientRestrictions()
  }
}
