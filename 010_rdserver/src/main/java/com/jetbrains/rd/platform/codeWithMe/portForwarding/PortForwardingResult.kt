/*
 * Outcome of a forwarding request: Success with the port, or one of four Error cases, each holding
 * the port number.
 */
package com.jetbrains.rd.platform.codeWithMe.portForwarding

sealed class PortForwardingResult {
  class Success(val port: ForwardedPort) : PortForwardingResult()

  sealed class Error(val message: String) : PortForwardingResult()
  class PortAlreadyForwarded(val portNumber: Int) : Error("Port $portNumber is already forwarded")
  class CyclicForwardingError(val portNumber: Int) : Error("Forwarding port $portNumber would make a cycle")
  /**
   * For example, port 70000 with range 1..65535 gives the message "Port 70000 is out of 1..65535".
   */
  class PortOutOfValidRange(val portNumber: Int, val range: IntRange) : Error("Port $portNumber is out of $range")
  class DeclinedByUsers(val portNumber: Int) : Error("Forwarding of port $portNumber was declined")
}
