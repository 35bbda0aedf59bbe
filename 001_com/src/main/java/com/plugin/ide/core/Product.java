package com.plugin.ide.core;

// A product that can be licensed.
public interface Product {
  String getCode();

  boolean isTrialAvailable();
}
