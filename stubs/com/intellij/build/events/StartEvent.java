// Stand-in for the IntelliJ Platform's StartEvent: only the members this project calls.
package com.intellij.build.events;

public interface StartEvent extends BuildEvent {
}
