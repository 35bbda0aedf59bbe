// Stand-in for the IntelliJ Platform's DynamicPluginListener: only the members this project calls.
package com.intellij.ide.plugins;

public interface DynamicPluginListener {
  default void pluginLoaded(IdeaPluginDescriptor descriptor) {
  }

  default void pluginUnloaded(IdeaPluginDescriptor descriptor, boolean isUpdate) {
  }
}
