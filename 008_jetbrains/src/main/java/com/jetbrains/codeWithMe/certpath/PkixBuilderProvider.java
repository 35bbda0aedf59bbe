package com.jetbrains.codeWithMe.certpath;

import java.security.Provider;
import java.security.cert.CertPathBuilderSpi;

// The JCA path builder that CertPathBuilder makes over bouncycastle's PKIX builder (the JCA constructor is protected).
final class PkixBuilderProvider extends java.security.cert.CertPathBuilder {
  PkixBuilderProvider(CertPathBuilder owner, CertPathBuilderSpi spi, Provider provider, String algorithm) {
    super(spi, provider, algorithm);
  }
}
