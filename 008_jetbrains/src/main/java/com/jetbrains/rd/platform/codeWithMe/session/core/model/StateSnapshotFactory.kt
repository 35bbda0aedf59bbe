/*
 * Stamps each snapshot with System.nanoTime, which is only meaningful for comparing times within
 * one JVM.
 */
package com.jetbrains.rd.platform.codeWithMe.session.core.model

class StateSnapshotFactory private constructor() {
  companion object {
    fun create(): StateSnapshot = StateSnapshot(System.nanoTime())
  }
}
