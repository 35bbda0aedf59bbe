/*
 * Checks that KeyStoreTrustSupplier yields no trusted entries instead of failing, both for a file
 * that is not a valid key store and for a path with no file at all.
 */
package com.jetbrains.reflect;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class KeyStoreTrustSupplierTest {
  @Test
  void unreadableKeyStoreTrustsNothing(@TempDir Path dir) throws Exception {
    // Three arbitrary bytes cannot be parsed as a key store.
    Path store = Files.write(dir.resolve("trust.jks"), new byte[]{1, 2, 3});
    assertFalse(new KeyStoreTrustSupplier(0L, store.toString(), "secret").get().iterator().hasNext());
    assertFalse(new KeyStoreTrustSupplier(0L, dir.resolve("missing.jks").toString(), "secret").get().iterator().hasNext());
  }
}
