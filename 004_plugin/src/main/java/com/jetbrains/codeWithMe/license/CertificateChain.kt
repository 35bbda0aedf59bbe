/*
 * Parses the leaf and the trusted roots as X.509 and validates the path from the leaf through the
 * intermediates to a root with PKIX. It returns the parsed leaf, and any failure is thrown as the
 * JDK's certificate exceptions.
 */
package com.jetbrains.codeWithMe.license

import java.security.cert.CertPathValidator
import java.security.cert.CertificateFactory
import java.security.cert.PKIXParameters
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate

// Checks that a certificate chains, through the given intermediates, to one of the trusted root certificates.
class CertificateChain(private val trustedRoots: List<ByteArray>) {
  class Validated(val certificate: X509Certificate)

  fun validate(certificate: ByteArray, intermediates: Collection<ByteArray>, checkValidityAtCurrentDate: Boolean): Validated {
    val factory = CertificateFactory.getInstance("X.509")
    fun read(bytes: ByteArray) = factory.generateCertificate(bytes.inputStream()) as X509Certificate
    val leaf = read(certificate)
    val parameters = PKIXParameters(trustedRoots.map { TrustAnchor(read(it), null) }.toSet())
    parameters.isRevocationEnabled = false
    /**
     * When checkValidityAtCurrentDate is false, the chain is judged as of the leaf's notBefore
     * instead of now, so an expired leaf can still pass; revocation is never checked.
     */
    if (!checkValidityAtCurrentDate) parameters.date = leaf.notBefore
    CertPathValidator.getInstance("PKIX").validate(factory.generateCertPath(listOf(leaf) + intermediates.map(::read)), parameters)
    return Validated(leaf)
  }
}
