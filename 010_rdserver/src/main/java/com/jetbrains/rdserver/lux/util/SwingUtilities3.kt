package com.jetbrains.rdserver.lux.util

import java.awt.Container
import java.util.Collections
import java.util.WeakHashMap

/** Which windows asked for vsync'ed painting (the JDK keeps this in a class of a package it does not export). */
object SwingUtilities3 {
  private val vsyncRequested = Collections.synchronizedMap(WeakHashMap<Container, Boolean>())

  fun isVsyncRequested(rootContainer: Container): Boolean = vsyncRequested[rootContainer] == true

  fun setVsyncRequested(rootContainer: Container, isRequested: Boolean) {
    vsyncRequested[rootContainer] = isRequested
  }
}
