// Stand-in for the IntelliJ Platform's PluginManager: only the members this project calls.
package com.intellij.ide.plugins;

public final class PluginManager {
  // No IDE loads plug-ins here.
  public static IdeaPluginDescriptor[] getPlugins() {
    return new IdeaPluginDescriptor[0];
  }
}
