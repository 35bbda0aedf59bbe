// Stand-in for the IntelliJ Platform's ProgressBuildEvent: only the members this project calls.
package com.intellij.build.events;

public interface ProgressBuildEvent extends BuildEvent {
  long getTotal();

  long getProgress();

  String getUnit();
}
