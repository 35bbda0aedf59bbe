// Stand-in for the IntelliJ Platform's Registry: keys set as system properties on the host; an unset key reads false or 0.
package com.intellij.openapi.util.registry;

public final class Registry {
  private Registry() {
  }

  public static boolean is(String key) {
    return Boolean.getBoolean(key);
  }

  public static int intValue(String key) {
    return Integer.getInteger(key, 0);
  }

  public static RegistryValue get(String key) {
    return new RegistryValue(key);
  }
}
