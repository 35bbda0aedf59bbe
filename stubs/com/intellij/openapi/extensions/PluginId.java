// Stand-in for the IntelliJ Platform's PluginId: only the members this project calls.
package com.intellij.openapi.extensions;

public final class PluginId {
  private final String idString;

  private PluginId(String idString) {
    this.idString = idString;
  }

  public static PluginId getId(String idString) {
    return new PluginId(idString);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof PluginId p && p.idString.equals(idString);
  }

  @Override
  public int hashCode() {
    return idString.hashCode();
  }
}
