/*
 * Ports 1 to 65535, both ends included. The getter is renamed so it does not clash with
 * getValidPortsRange.
 */
package com.jetbrains.rdserver.portForwarding

object PortForwardingConfiguration {
  @get:JvmName("validPortsRangeValue")
  val validPortsRange: IntRange = 1..65535

  fun getValidPortsRange(): IntRange = validPortsRange
}
