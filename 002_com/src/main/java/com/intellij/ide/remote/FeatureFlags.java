package com.intellij.ide.remote;

/** The feature flags named after the product the remote facade serves. */
public class FeatureFlags {
  private final String name;

  public FeatureFlags(String name, long key) {
    this.name = name;
  }
}
