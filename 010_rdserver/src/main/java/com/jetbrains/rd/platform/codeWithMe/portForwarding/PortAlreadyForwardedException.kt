/*
 * An IllegalStateException that carries the port already holding the forwarding.
 */
package com.jetbrains.rd.platform.codeWithMe.portForwarding

class PortAlreadyForwardedException(message: String, val existingPort: ForwardedPort) : IllegalStateException(message)
