// Stand-in for the IntelliJ Platform's FinishEvent: only the members this project calls.
package com.intellij.build.events;

public interface FinishEvent extends BuildEvent {
  EventResult getResult();
}
