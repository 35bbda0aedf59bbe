package com.intellij.ide.remote2;

/** Reads one named claim of a given type out of a token's claims (see {@link TokenClaims#get}). */
public final class MapReader<T> {
  final String name;
  final Class<T> type;

  public MapReader(String name, Class<T> type) {
    this.name = name;
    this.type = type;
  }
}
