package com.jetbrains.codeWithMe.certpath;

import java.security.Provider;
import java.security.cert.CertStore;
import java.security.cert.CertStoreParameters;
import java.security.cert.CertStoreSpi;

// The CertStore that CertPathBuilder makes over a given store implementation (CertStore's constructor is protected).
final class CertStoreProvider extends CertStore {
  CertStoreProvider(CertPathBuilder owner, CertStoreSpi spi, Provider provider, String type, CertStoreParameters parameters) {
    super(spi, provider, type, parameters);
  }
}
