/*
 * Extends Throttle with an on/off switch and a nullable delay setting.
 */
package com.jetbrains.rd.platform.codeWithMe.channel

import kotlin.time.Duration

interface DelayControl : Throttle {
  fun setEnabled(state: Boolean)
  fun setDelay(delay: Duration?)
}
