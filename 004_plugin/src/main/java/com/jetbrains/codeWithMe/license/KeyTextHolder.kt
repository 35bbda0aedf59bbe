package com.jetbrains.codeWithMe.license

import com.intellij.cwm.plugin.license.LicenseChecker
import java.nio.charset.StandardCharsets.UTF_8
import java.security.Signature
import java.util.Base64

// A licence key as text: "<licence id>-<licence JSON, base64>-<signature, base64>-<certificate, base64>".
class KeyTextHolder(private val keyText: String) {
  /**
   * Whether the key's licence names the product. Throws unless the licence's signature verifies with the key's
   * certificate and that certificate chains to the licence roots.
   */
  fun checkProduct(productCode: String): Boolean {
    val parts = keyText.split("-")
    require(parts.size == 4) { "not a licence key" }
    val decoder = Base64.getMimeDecoder()
    val licence = decoder.decode(parts[1])
    val roots = listOf(LicenseChecker.certSubjectB, LicenseChecker.certSubjectC).map { it.toByteArray(UTF_8) }
    val certificate = CertificateChain(roots).validate(decoder.decode(parts[3]), emptyList(), true).certificate
    val signature = Signature.getInstance("SHA1withRSA")
    signature.initVerify(certificate)
    signature.update(licence)
    if (!signature.verify(decoder.decode(parts[2]))) throw SecurityException("the licence's signature does not verify")
    return String(licence, UTF_8).contains("\"code\":\"$productCode\"")
  }
}
