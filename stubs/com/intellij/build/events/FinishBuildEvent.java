// Stand-in for the IntelliJ Platform's FinishBuildEvent: only the members this project calls.
package com.intellij.build.events;

public interface FinishBuildEvent extends FinishEvent {
}
