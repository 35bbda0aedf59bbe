// Stand-in for the IntelliJ Platform's BuildEvent: only the members this project calls.
package com.intellij.build.events;

public interface BuildEvent {
  Object getId();

  Object getParentId();

  long getEventTime();

  String getMessage();
}
