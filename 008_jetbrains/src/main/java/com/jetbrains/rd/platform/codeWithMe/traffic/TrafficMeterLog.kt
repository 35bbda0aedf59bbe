/*
 * Exposes one shared Logger named after TrafficMeter and made static for Java callers;
 * TrafficMeter.sample uses it for trace output.
 */
package com.jetbrains.rd.platform.codeWithMe.traffic

import com.intellij.openapi.diagnostic.Logger

object TrafficMeterLog {
  @JvmStatic
  val logger: Logger = Logger.getInstance(TrafficMeter::class.java)
}
