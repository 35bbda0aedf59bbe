// Stand-in for the IntelliJ Platform's Registry: boolean keys, set as system properties on the host.
package com.intellij.openapi.util.registry;

public final class Registry {
  private Registry() {
  }

  public static boolean is(String key) {
    return Boolean.getBoolean(key);
  }
}
