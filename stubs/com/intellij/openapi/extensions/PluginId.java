// Stand-in for the IntelliJ Platform's PluginId: only the members this project calls.
package com.intellij.openapi.extensions;

public record PluginId(String idString) {
  public static PluginId getId(String idString) { return new PluginId(idString); }
}
