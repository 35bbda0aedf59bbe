package com.jetbrains.thinclient.lux.rendering

/** Told when a Lux panel's renderer takes a new frame from the host. */
interface LuxRendererListener {
  fun frameReceived(width: Int, height: Int)
}
