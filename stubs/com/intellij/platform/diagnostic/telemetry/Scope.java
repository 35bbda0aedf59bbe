// Stand-in for the IntelliJ Platform's telemetry Scope: only the members this project calls.
package com.intellij.platform.diagnostic.telemetry;

public final class Scope {
  public final String name;

  public Scope(String name) {
    this.name = name;
  }
}
