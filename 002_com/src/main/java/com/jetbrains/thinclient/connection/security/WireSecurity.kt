/*
 * Parses the host's handshake bytes into a capability bit set and an optional X.509 certificate.
 */
package com.jetbrains.thinclient.connection.security

import com.jetbrains.rd.platform.codeWithMe.connection.ClientWire
import java.nio.ByteBuffer
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

// What the host's handshake says: its capabilities (4 bytes), then its certificate (DER), if it sent one.
object WireSecurity {
  class Capabilities(private val bits: Int) {
    /**
     * Capability n is bit n, so a bit set of 5 (binary 101) has capabilities 0 and 2 but not 1.
     */
    fun has(capability: Int): Boolean = bits and (1 shl capability) != 0
  }

  fun readHandshake(wire: ClientWire): Pair<Capabilities, X509Certificate?> {
    val handshake = ByteBuffer.wrap(wire.handshake)
    // The handshake needs at least four bytes; a shorter one makes getInt throw
    // BufferUnderflowException.
    val capabilities = Capabilities(handshake.getInt())
    if (!handshake.hasRemaining()) return capabilities to null
    val der = ByteArray(handshake.remaining()).also { handshake.get(it) }
    return capabilities to CertificateFactory.getInstance("X.509").generateCertificate(der.inputStream()) as X509Certificate
  }
}
