// Stand-in for the IntelliJ Platform's Alarm (runs requests after a delay on the UI thread): only the members this
// project calls.
package com.intellij.util;

import com.intellij.openapi.Disposable;
import javax.swing.Timer;

public class Alarm {
  public Alarm(Disposable parent) {
  }

  public void addRequest(Runnable request, int delayMillis) {
    Timer timer = new Timer(delayMillis, e -> request.run());
    timer.setRepeats(false);
    timer.start();
  }
}
