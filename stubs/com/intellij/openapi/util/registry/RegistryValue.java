// Stand-in for the IntelliJ Platform's RegistryValue: a registry key read from the system property of that name.
package com.intellij.openapi.util.registry;

import java.awt.Color;

public final class RegistryValue {
  private final String key;

  RegistryValue(String key) {
    this.key = key;
  }

  /** Listens for changes of the key until [parent] is disposed; the keys are system properties here, which do not change. */
  public void addListener(RegistryValueListener listener, com.intellij.openapi.Disposable parent) {
  }

  public boolean asBoolean() {
    return Boolean.getBoolean(key);
  }

  public int asInteger() {
    return Integer.getInteger(key, 0);
  }

  /** The colour the key holds (as #RRGGBB), else [defaultValue]. */
  public Color asColor(Color defaultValue) {
    String value = System.getProperty(key);
    return value == null ? defaultValue : Color.decode(value);
  }
}
