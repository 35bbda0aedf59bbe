// Stand-in for the IntelliJ Platform's Registry: only the members this project calls. A key is read from a system property of its name; an unset key reads 0.
package com.intellij.openapi.util.registry;

public final class Registry {
  public static int intValue(String key) {
    return Integer.getInteger(key, 0);
  }
}
