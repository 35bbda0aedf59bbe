// Stand-in for the IntelliJ Platform's Restarter: only the members this project calls.
package com.intellij.util;

import java.util.List;

public final class Restarter {
  private static volatile List<String> mainAppArgs = List.of();

  private Restarter() {
  }

  /** The arguments the IDE is started with again on restart. */
  public static void setMainAppArgs(List<String> args) {
    mainAppArgs = List.copyOf(args);
  }
}
