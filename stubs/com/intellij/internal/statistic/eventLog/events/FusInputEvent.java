// Stand-in for the IntelliJ Platform's statistics FusInputEvent: only the members this project calls.
package com.intellij.internal.statistic.eventLog.events;

public class FusInputEvent {
  public static FusInputEvent from(java.awt.event.ActionEvent event) {
    return event == null ? null : new FusInputEvent();
  }
}
