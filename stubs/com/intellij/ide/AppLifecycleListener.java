// Stand-in for the IntelliJ Platform's AppLifecycleListener: only the members this project calls.
package com.intellij.ide;

import com.intellij.util.messages.Topic;
import java.util.List;

public interface AppLifecycleListener {
  Topic<AppLifecycleListener> TOPIC = new Topic<>("Application lifecycle notifications", AppLifecycleListener.class);

  default void appStarted() {
  }

  default void appFrameCreated(List<String> commandLineArgs) {
  }
}
