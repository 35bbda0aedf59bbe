// Stand-in for the IntelliJ Platform's PluginManager: only the members this project calls.
package com.intellij.ide.plugins;

public final class PluginManager {
  /** The plug-ins loaded: this plug-in, once its plugin.xml is read. */
  public static IdeaPluginDescriptor[] getPlugins() {
    IdeaPluginDescriptor loaded = IdeaPluginDescriptor.getInstance();
    return loaded == null ? new IdeaPluginDescriptor[0] : new IdeaPluginDescriptor[]{loaded};
  }
}
