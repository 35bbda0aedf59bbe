/*
 * Supplies X509 trust managers built from a key store file. The result is cached, and get derives
 * a fixed key before delegating to the synchronized loader. The loader reads the file with the
 * stored password as the platform default key store type. It then turns the store into trust
 * managers through a reflectively resolved method.
 */
package com.jetbrains.reflect;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.util.Collections;
import java.util.function.Supplier;

import javax.net.ssl.X509TrustManager;

import org.jetbrains.annotations.NotNull;

import com.intellij.ide.J.B;
import com.jetbrains.codeWithMe.model.ReflectionUtil;

class KeyStoreTrustSupplier implements Supplier<Iterable<X509TrustManager>> {
  @NotNull
  private final File file;
  @NotNull
  private final char[] password;
  @NotNull
  private Iterable<X509TrustManager> trustManagers = Collections.emptyList();

  /**
   * Starts at -1, so the first call with no pool set tries to read the file; a missing file yields
   * 0 from lastModified, which also differs from -1.
   */
  private long lastModifiedStamp = -1;

  public KeyStoreTrustSupplier(@NotNull long key, @NotNull String path, @NotNull String password) {
    this.file = new File(path);
    this.password = password.toCharArray();
  }

  // Reloads the key store only when the file changed since the last load; failures keep the previous managers.
  public synchronized Iterable<X509TrustManager> loadTrustManagers(long key) {
    B[] pool = LightweightException.getPool();
    long lastModified = file.lastModified();

    // While a pool is set, nothing is reloaded and the cached managers are returned as they are.
    if (pool == null && lastModifiedStamp != lastModified) {
      // The stamp is recorded before loading, so a file that fails to load is not retried until
      // its modification time changes again.
      lastModifiedStamp = lastModified;
      try {
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
          keyStore.load(in, password);
        }
        @SuppressWarnings("unchecked")
        Iterable<X509TrustManager> loaded = (Iterable<X509TrustManager>) ReflectionUtil.method(2169235592348465889L, key)
          .invoke(null, ReflectionUtil.args(keyStore, key ^ 0x647c9ec46e3dL));
        trustManagers = loaded;
      }
      catch (Throwable ignored) {
      }
    }

    return trustManagers;
  }

  @Override
  public Iterable<X509TrustManager> get() {
    return loadTrustManagers(26384960713486L ^ 0x1888c4d6e92bL);
  }
}
