// Stand-in for the IntelliJ Platform's AppLifecycleListener: only the members this project calls.
package com.intellij.ide;

import java.util.List;

public interface AppLifecycleListener {
  default void appFrameCreated(List<String> commandLineArgs) {
  }
}
