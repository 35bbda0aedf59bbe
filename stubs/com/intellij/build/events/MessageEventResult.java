// Stand-in for the IntelliJ Platform's MessageEventResult: only the members this project calls.
package com.intellij.build.events;

public interface MessageEventResult {
  String getDetails();
}
