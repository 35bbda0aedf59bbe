package com.jetbrains.codeWithMe.certpath;

import java.security.cert.CertPath;
import java.security.cert.X509Certificate;

// What CertPathBuilder.buildPath returns: the end-entity certificate and the path built to a trusted anchor.
public final class CertPathResult {
  public final X509Certificate certificate;
  public final CertPath path;

  public CertPathResult(X509Certificate certificate, CertPath path) {
    this.certificate = certificate;
    this.path = path;
  }

  // The starting value of the builder's control-flow state: 0 runs the straight path.
  public static int state() {
    return 0;
  }
}
