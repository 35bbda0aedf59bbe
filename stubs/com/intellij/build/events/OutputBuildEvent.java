// Stand-in for the IntelliJ Platform's OutputBuildEvent: only the members this project calls.
package com.intellij.build.events;

public interface OutputBuildEvent extends BuildEvent {
  boolean isStdOut();
}
