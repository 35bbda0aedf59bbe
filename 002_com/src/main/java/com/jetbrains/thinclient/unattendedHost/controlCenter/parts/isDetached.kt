package com.jetbrains.thinclient.unattendedHost.controlCenter.parts

// Whether the control center is shown in a window of its own rather than as a popup.
@Volatile
private var detached = false

fun isDetached(): Boolean = detached

fun setDetached(value: Boolean) {
  detached = value
}
