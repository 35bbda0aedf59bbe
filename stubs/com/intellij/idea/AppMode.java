// Stand-in for the IntelliJ Platform's AppMode: only the members this project calls. The mode comes from the command line, here a system property.
package com.intellij.idea;

public final class AppMode {
  public static boolean isRemoteDevHost() {
    return Boolean.getBoolean("idea.remote.dev.host");
  }
}
