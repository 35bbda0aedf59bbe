package com.jetbrains.J.J;

import com.jetbrains.J.H.JH;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

// Checks a certificate chain against a trusted root certificate (PEM) and answers its first certificate.
public class I {
  private final X509Certificate root;

  private I(X509Certificate root) {
    this.root = root;
  }

  public static I J(long key, String rootPem) throws GeneralSecurityException {
    return new I((X509Certificate) CertificateFactory.getInstance("X.509")
        .generateCertificate(new ByteArrayInputStream(rootPem.getBytes(StandardCharsets.US_ASCII))));
  }

  // Each certificate must be in date, allowed for the purposes (extended key usages) and signed by the next;
  // the last by the root.
  public JH<X509Certificate> J(byte[] chain, Set<String> purposes, boolean allowExpired, long key) throws GeneralSecurityException {
    List<X509Certificate> certificates = new ArrayList<>();
    for (var c : CertificateFactory.getInstance("X.509").generateCertificates(new ByteArrayInputStream(chain))) {
      certificates.add((X509Certificate) c);
    }
    if (certificates.isEmpty()) {
      throw new GeneralSecurityException("empty certificate chain");
    }
    for (int i = 0; i < certificates.size(); i++) {
      X509Certificate certificate = certificates.get(i);
      if (!allowExpired) {
        certificate.checkValidity();
      }
      certificate.verify((i + 1 < certificates.size() ? certificates.get(i + 1) : root).getPublicKey());
    }
    List<String> usages = certificates.get(0).getExtendedKeyUsage();
    if (!purposes.isEmpty() && (usages == null || !usages.containsAll(purposes))) {
      throw new GeneralSecurityException("certificate not allowed for " + purposes);
    }
    return new JH<>(certificates.get(0));
  }
}
