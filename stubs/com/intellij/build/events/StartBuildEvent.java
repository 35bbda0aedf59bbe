// Stand-in for the IntelliJ Platform's StartBuildEvent: only the members this project calls.
package com.intellij.build.events;

import com.intellij.build.BuildDescriptor;

public interface StartBuildEvent extends StartEvent {
  BuildDescriptor getBuildDescriptor();
}
