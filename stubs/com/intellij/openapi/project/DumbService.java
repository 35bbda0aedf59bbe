// Stand-in for the IntelliJ Platform's DumbService: only the members this project calls.
package com.intellij.openapi.project;

public final class DumbService {
  private DumbService() {}

  /** Whether the object works while indexes are being built: it says so by being DumbAware. */
  public static boolean isDumbAware(Object o) {
    return o instanceof DumbAware;
  }
}
