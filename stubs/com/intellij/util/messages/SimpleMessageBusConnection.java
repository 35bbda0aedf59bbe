// Stand-in for the IntelliJ Platform's SimpleMessageBusConnection: only the members this project calls.
package com.intellij.util.messages;

public interface SimpleMessageBusConnection {
  <L> void subscribe(Topic<L> topic, L handler);
}
