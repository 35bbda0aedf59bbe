package com.intellij.ide.remote2;

import java.util.Map;

/** The claims of a signed account token's payload, read one at a time through a {@link MapReader}. */
public final class TokenClaims {
  private final Map<String, ?> claims;

  public TokenClaims(Map<String, ?> claims) {
    this.claims = claims;
  }

  /** The claim the reader names, or null when it is missing or of another type. */
  public <T> T get(long key, MapReader<T> reader) {
    Object value = claims.get(reader.name);
    return reader.type.isInstance(value) ? reader.type.cast(value) : null;
  }
}
