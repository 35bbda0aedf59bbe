package com.jetbrains.rd.platform.codeWithMe.session

import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.MessageDigest
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.Date
import java.util.HexFormat
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager

/**
 * A host's TLS identity for guests joining over tcp: a key pair and a self-signed certificate made when the host starts.
 * The join link carries the certificate's [fingerprint], and a guest trusts no other certificate ([pinnedTo]).
 */
class TlsIdentity {
  private val keys = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()
  private val certificate: X509Certificate = X500Name("CN=Code With Me host").let { name ->
    val now = System.currentTimeMillis()
    val builder = JcaX509v3CertificateBuilder(name, BigInteger.valueOf(now), Date(now), Date(now + 365L * 24 * 3600 * 1000), name, keys.public)
    JcaX509CertificateConverter().getCertificate(builder.build(JcaContentSignerBuilder("SHA256withECDSA").build(keys.private)))
  }

  val fingerprint: String = fingerprintOf(certificate)

  val sslContext: SSLContext = SSLContext.getInstance("TLS").apply {
    val store = KeyStore.getInstance("PKCS12").apply { load(null, null); setKeyEntry("host", keys.private, CharArray(0), arrayOf(certificate)) }
    init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(store, CharArray(0)) }.keyManagers, null, null)
  }

  companion object {
    fun fingerprintOf(certificate: X509Certificate): String = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(certificate.encoded))

    /** A guest's context: it trusts the host only when its certificate has the join link's [fingerprint]. */
    fun pinnedTo(fingerprint: String): SSLContext = SSLContext.getInstance("TLS").apply {
      init(null, arrayOf(object : X509TrustManager {
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) = throw CertificateException("Guests present no certificate")

        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
          if (!fingerprintOf(chain[0]).equals(fingerprint, ignoreCase = true)) throw CertificateException("The host's certificate is not the join link's")
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> = emptyArray()
      }), null)
    }
  }
}
