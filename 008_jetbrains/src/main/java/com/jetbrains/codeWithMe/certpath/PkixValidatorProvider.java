package com.jetbrains.codeWithMe.certpath;

import java.security.Provider;
import java.security.cert.CertPathValidator;
import java.security.cert.CertPathValidatorSpi;

// The JCA path validator that CertPathBuilder makes over bouncycastle's PKIX validator (the JCA constructor is protected).
final class PkixValidatorProvider extends CertPathValidator {
  PkixValidatorProvider(CertPathBuilder owner, CertPathValidatorSpi spi, Provider provider, String algorithm) {
    super(spi, provider, algorithm);
  }
}
